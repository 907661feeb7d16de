// Stand-in for Minecraft 1.21.1's ScreenHandlerType: only the members called.
package net.minecraft;

public class class_3917<T extends class_1703> { }
