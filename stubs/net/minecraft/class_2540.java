// Stand-in for Minecraft 1.21.1's PacketByteBuf: only the members called.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer, big-endian like the game's. */
public class class_2540 {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;
    private void put(int b) {
        if (writerIndex == data.length) { data = Arrays.copyOf(data, data.length * 2); }
        data[writerIndex++] = (byte) b;
    }
    private int get() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        }
        return data[readerIndex++] & 0xFF;
    }
    public class_2540 method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) { put(value >>> shift); }
        return this;
    }
    public int readInt() { return get() << 24 | get() << 16 | get() << 8 | get(); }
    public class_2540 writeLong(long value) { return method_53002((int) (value >>> 32)).method_53002((int) value); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public class_2540 writeFloat(float value) { return method_53002(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public class_2540 writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }
    public boolean readBoolean() { return get() != 0; }
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            put(value & 0x7F | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }
    public int method_10816() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) { return value; }
        }
        throw new IllegalStateException("VarInt too big");
    }
    /**
     * No length limit here, whereas Minecraft rejects strings over 32767 characters.
     */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) { put(b); }
        return this;
    }
    public String method_19772() {
        // The byte count read first has no upper bound here, whereas Minecraft caps it and fails
        // on an oversized string.
        byte[] bytes = new byte[method_10816()];
        for (int i = 0; i < bytes.length; i++) { bytes[i] = (byte) get(); }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
