// Stand-in for Minecraft 1.21.1's ButtonWidget: only the members called.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    @Override public void method_25348(double mouseX, double mouseY) { onPress.onPress(this); }
    /**
     * Minecraft draws the button from sprite textures, with the label centred and scrolled when it
     * is too long; this stub fills grey, outlines in black and draws the label left-aligned.
     */
    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF6F6F6F);
        context.method_49601(x, y, method_25368(), method_25364(), 0xFF000000);
        context.method_51439(null, method_25369(), x + 6, y + (method_25364() - 8) / 2, 0xFFFFFF, true);
    }
    @Override protected void method_47399(class_6382 builder) { }
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
