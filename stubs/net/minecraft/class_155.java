// Stand-in for Minecraft 1.21.1's SharedConstants: only the members called.
package net.minecraft;

public class class_155 {
    public static final int field_29702 = 20;
}
