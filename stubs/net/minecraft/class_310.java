// Stand-in for Minecraft 1.21.1's MinecraftClient: only the members called.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public static class_310 method_1551() { return INSTANCE; }
    /** Runs the task at once, as the game does on its own thread. */
    public void execute(Runnable task) { task.run(); }
    /** Screens open at 854x480; opening and closing is printed. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null && screen == null) { System.out.println("screen closed: " + field_1755.method_25440().getString()); }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 854, 480);
            System.out.println("screen opened: " + screen.method_25440().getString());
        }
    }
}
