// Stand-in for Minecraft 1.21.1's CommandRegistryAccess: only the members called.
package net.minecraft;

public interface class_7157 { }
