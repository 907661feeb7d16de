// Stand-in for Minecraft 1.21.1's NarrationMessageBuilder: only the members called.
package net.minecraft;

public interface class_6382 { }
