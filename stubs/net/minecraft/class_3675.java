// Stand-in for Minecraft 1.21.1's InputUtil: only the members called.
package net.minecraft;

public class class_3675 {
    public static final int field_31958 = 256;
}
