// Stand-in for Minecraft 1.21.1's Chunk: only the members called.
package net.minecraft;

public abstract class class_2791 { }
