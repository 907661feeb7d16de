// Stand-in for Minecraft 1.21.1's Blocks: only the members called.
package net.minecraft;

public class class_2246 {
    /** Bedrock. */
    public static final class_2248 field_9987 = new class_2248(new class_4970.class_2251());
}
