// Stand-in for Minecraft 1.21.1's PlayerEntity: only the members called.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    /** Null while no screen is open. */
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);
    protected class_1657(class_1937 world) { super(world); }
    public class_1661 method_31548() { return inventory; }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
    public void method_7346() { field_7512 = null; }
}
