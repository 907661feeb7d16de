// Stand-in for Minecraft 1.21.1's HandledScreen: only the members called.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    /** titleY */
    protected int field_25268;
    /** playerInventoryTitleX */
    protected int field_25269;
    /**
     * Minecraft's constructor sets titleY to 6 and playerInventoryTitleX to 8; here both stay 0.
     */
    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }
    @Override public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
