// Stand-in for Minecraft 1.21.1's Element: only the members called.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }
    void method_25365(boolean focused);
    boolean method_25370();
}
