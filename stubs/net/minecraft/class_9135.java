// Stand-in for Minecraft 1.21.1's PacketCodecs: only the members called.
package net.minecraft;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = of(class_2540::writeBoolean, class_2540::readBoolean);
    class_9139<class_2540, Integer> field_48550 = of(class_2540::method_10804, class_2540::method_10816);
    class_9139<class_2540, Float> field_48552 = of(class_2540::writeFloat, class_2540::readFloat);
    class_9139<class_2540, String> field_48554 = of(class_2540::method_10814, class_2540::method_19772);
    /** Writes the size as a VarInt, then each key and value. */
    static <B extends class_2540, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(
            IntFunction<? extends M> factory, class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
        return new class_9139<>() {
            @Override public M decode(B buf) {
                int size = buf.method_10816();
                M map = factory.apply(Math.min(size, 65536));
                for (int i = 0; i < size; i++) {
                    K key = keyCodec.decode(buf);
                    map.put(key, valueCodec.decode(buf));
                }
                return map;
            }
            @Override public void encode(B buf, M map) {
                buf.method_10804(map.size());
                map.forEach((key, value) -> {
                    keyCodec.encode(buf, key);
                    valueCodec.encode(buf, value);
                });
            }
        };
    }
    private static <V> class_9139<class_2540, V> of(BiConsumer<class_2540, V> encoder, Function<class_2540, V> decoder) {
        return new class_9139<>() {
            @Override public V decode(class_2540 buf) { return decoder.apply(buf); }
            @Override public void encode(class_2540 buf, V value) { encoder.accept(buf, value); }
        };
    }
}
