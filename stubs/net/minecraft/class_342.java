// Stand-in for Minecraft 1.21.1's TextFieldWidget: only the members called.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }
    public String method_1882() { return text; }
    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    /** Backspace deletes in a focused field; other keys are not the field's. */
    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Minecraft's field keeps a cursor, so backspace deletes before it, and it also handles
        // delete, arrows, home, end and the copy, cut, paste and select-all keys.
        if (!method_25370() || keyCode != 259 || text.isEmpty()) { return false; }
        text = text.substring(0, text.length() - 1);
        return true;
    }
    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x - 1, y - 1, x + method_25368() + 1, y + method_25364() + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        context.method_51439(null, class_2561.method_43470(text), x + 4, y + (method_25364() - 8) / 2, 0xE0E0E0, true);
    }
    @Override protected void method_47399(class_6382 builder) { }
}
