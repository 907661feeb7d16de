// Stand-in for Minecraft 1.21.1 (net.minecraft.class_6382, NarrationMessageBuilder): only the members called.
package net.minecraft;

public interface class_6382 { }
