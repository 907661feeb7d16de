// Stand-in for Minecraft 1.21.1's ChunkStatus: only the members called.
package net.minecraft;

public class class_2806 {
    /** FULL */
    public static final class_2806 field_12803 = new class_2806();
}
