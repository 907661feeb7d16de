// Stand-in for Minecraft 1.21.1's ServerCommandSource: only the members called.
package net.minecraft;

import java.util.function.Supplier;

/** A player's command source: feedback and errors are printed. */
public class class_2168 implements class_2172 {
    private final class_3222 player;
    class_2168(class_3222 player) { this.player = player; }
    @Override public boolean method_9259(int level) { return player.method_5687(level); }
    public class_3218 method_9225() { return player.method_51469(); }
    public class_243 method_9222() { return new class_243(player.method_23317(), player.method_23318(), player.method_23321()); }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
    public void method_9213(class_2561 message) { System.out.println("error: " + message.getString()); }
}
