// Stand-in for Minecraft 1.21.1 (net.minecraft.class_3917, ScreenHandlerType): only the members called.
package net.minecraft;

public class class_3917<T extends class_1703> { }
