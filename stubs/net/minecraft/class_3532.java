// Stand-in for Minecraft 1.21.1's MathHelper: only the members called.
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static int method_15384(double value) { return (int) Math.ceil(value); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
}
