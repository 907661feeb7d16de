// Stand-in for Fabric API's PayloadTypeRegistry: only the members called.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);
    static PayloadTypeRegistry<class_9129> playC2S() { return Types.PLAY_C2S; }
    static PayloadTypeRegistry<class_9129> playS2C() { return Types.PLAY_S2C; }
    /** One direction's payload types, by id; it carries each payload across as bytes. */
    final class Types implements PayloadTypeRegistry<class_9129> {
        public static final Types PLAY_C2S = new Types();
        public static final Types PLAY_S2C = new Types();
        private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super class_9129, ?>> types = new HashMap<>();
        @Override public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
            class_8710.class_9155<? super class_9129, T> type = new class_8710.class_9155<>(id, codec);
            if (types.putIfAbsent(id, type) != null) {
                throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
            }
            return type;
        }
        /** Encodes the payload with its codec and decodes it again, as the other side does. */
        @SuppressWarnings("unchecked")
        public <T extends class_8710> T transfer(T payload) {
            class_8710.class_9155<? super class_9129, ?> type = types.get(payload.method_56479());
            if (type == null) { throw new IllegalArgumentException("Packet type " + payload.method_56479().comp_2242() + " is not registered"); }
            class_9139<class_9129, T> codec = (class_9139<class_9129, T>) type.comp_2244();
            class_9129 buf = new class_9129();
            codec.encode(buf, payload);
            // This stub does the round trip at once on the calling thread, whereas the game sends
            // the bytes over the connection and decodes them on the other side.
            return codec.decode(buf);
        }
    }
}
