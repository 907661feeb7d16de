// Stand-in for Minecraft 1.21.1's DefaultedRegistry: only the members called.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> { }
