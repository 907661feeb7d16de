/*
 * Client-only widget that keeps one boolean state, flips it each time its mouse callback runs, and
 * paints a square whose fill colour shows that state. The constructor sets the starting value, and
 * other code can read or force the state through isChecked and setChecked.
 */
package net.briretra.kantospawners.screen.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class CustomCheckboxWidget extends class_339 {

    private boolean checked;

    public CustomCheckboxWidget(int x, int y, int width, int height, class_2561 message, boolean checked) {
        super(x, y, width, height, message);
        this.checked = checked;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // The coordinates are ignored, so every call flips the state and two calls restore it.
        this.checked = !this.checked;
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    // Getter and setter methods for checked state
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int boxColor = checked ? 0xFF00FF00 : 0xFFFF0000; // Green when checked, red when not
        int borderColor = 0xFF000000; // Black border

        // Draw the custom checkbox box
        int x = method_46426();
        int y = method_46427();
        // The fill is drawn before the border so the outline stays on top; the square is a
        // constant 12 pixels at the widget's top-left corner, whatever width and height were
        // passed in.
        context.method_25294(x, y, x + 12, y + 12, boxColor); // Fill the box
        context.method_49601(x, y, 12, 12, borderColor); // Border

    }
}
