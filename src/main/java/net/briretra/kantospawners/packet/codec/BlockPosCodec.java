/*
 * Converts a block position to and from a packet buffer as three fixed-size ints in x, y, z order,
 * twelve bytes in all; decode and encode must keep the same order or the coordinates arrive
 * swapped.
 */
package net.briretra.kantospawners.packet.codec;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_9139;

public class BlockPosCodec {
    public static final class_9139<class_2540, class_2338> CODEC = new class_9139<>() {
        @Override
        public class_2338 decode(class_2540 buf) {
            // Read 3 integers as plain fixed-size ints
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();
            return new class_2338(x, y, z);
        }

        @Override
        public void encode(class_2540 buf, class_2338 pos) {
            // Write 3 integers as plain fixed-size ints
            buf.method_53002(pos.method_10263());
            buf.method_53002(pos.method_10264());
            buf.method_53002(pos.method_10260());
        }
    };
}
