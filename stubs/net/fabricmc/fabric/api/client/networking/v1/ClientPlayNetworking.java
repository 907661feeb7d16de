// Stand-in for Fabric API's ClientPlayNetworking: only the members called.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private ClientPlayNetworking() { }
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }
    public static void send(class_8710 payload) {
        // The payload reaches the server-side handler at once in the caller's thread, whereas
        // Fabric API sends a packet over the connection.
        ServerPlayNetworking.receive(class_310.method_1551().field_1724.serverPlayer, PayloadTypeRegistry.Types.PLAY_C2S.transfer(payload));
    }
    /** A payload from the server arrives. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(payload, new ClientContext(client, client.field_1724));
        }
    }
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }
    public interface Context {
        class_310 client();
        class_746 player();
    }
    private record ClientContext(class_310 client, class_746 player) implements Context { }
}
