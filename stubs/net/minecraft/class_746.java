// Stand-in for Minecraft 1.21.1's ClientPlayerEntity: only the members called.
package net.minecraft;

public class class_746 extends class_1657 {
    /** The server's side of this client's connection. */
    public final class_3222 serverPlayer;
    public class_746(class_1937 world, class_3222 serverPlayer) {
        super(world);
        this.serverPlayer = serverPlayer;
    }
    /** The close packet reaches the server, which closes its handler too. */
    @Override public void method_7346() {
        super.method_7346();
        serverPlayer.method_7346();
    }
}
