// Stand-in for Fabric API's ServerPlayNetworking: only the members called.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private ServerPlayNetworking() { }
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }
    public static void send(class_3222 player, class_8710 payload) {
        // The player argument is ignored, so the payload goes straight to the client stub, whereas
        // Fabric sends it to that player's connection.
        ClientPlayNetworking.receive(PayloadTypeRegistry.Types.PLAY_S2C.transfer(payload));
    }
    /** A payload from the player's client arrives. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        // The handler runs at once on the caller's thread, whereas Fabric runs play handlers on
        // the server thread.
        if (handler != null) { handler.receive(payload, new ServerContext(player.field_13995, player)); }
    }
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }
    public interface Context {
        MinecraftServer server();
        class_3222 player();
    }
    private record ServerContext(MinecraftServer server, class_3222 player) implements Context { }
}
