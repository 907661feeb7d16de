// Stand-in for Minecraft 1.21.1's Block: only the members called.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    public static final int field_31036 = 3;
    private final class_2680 defaultState = new class_2680(this);
    public class_2248(class_4970.class_2251 settings) { super(settings); }
    public final class_2680 method_9564() { return defaultState; }
    /**
     * Null for a block without an item, whereas Minecraft gives air.
     */
    @Override public class_1792 method_8389() { return class_1792.field_8003.get(this); }
}
