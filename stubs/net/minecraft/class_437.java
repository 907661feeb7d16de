// Stand-in for Minecraft 1.21.1's Screen: only the members called.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;
    protected class_437(class_2561 title) { this.field_22785 = title; }
    public class_2561 method_25440() { return field_22785; }
    public List<class_364> method_25396() { return children; }
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }
    protected void method_25426() { }
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : children) {
            if (child instanceof class_339 widget) { widget.method_25394(context, mouseX, mouseY, delta); }
        }
    }
    /** Blurs what lies behind the screen; like the game, at most once a frame. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (!context.drawn.add("blur")) { throw new IllegalStateException("Can only blur once per frame"); }
    }
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, a left click that a child takes does not also start dragging.
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }
    public void method_25395(class_364 element) {
        if (focused != null) { focused.method_25365(false); }
        if (element != null) { element.method_25365(true); }
        focused = element;
    }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Minecraft also moves focus between children with Tab and the arrow keys, and it closes
        // on Escape only while the screen allows closing on Escape.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }
    public void method_25419() { field_22787.method_1507(null); }
}
