// Stand-in for Minecraft 1.21.1's BlockPos: only the members called.
package net.minecraft;

public class class_2338 {
    /** Writes the position packed into one long, as the game does. */
    public static final class_9139<class_2540, class_2338> field_48404 = new class_9139<>() {
        @Override public class_2338 decode(class_2540 buf) { return method_10092(buf.readLong()); }
        @Override public void encode(class_2540 buf, class_2338 pos) { buf.writeLong(pos.method_10063()); }
    };
    private final int x;
    private final int y;
    private final int z;
    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    /** 26 bits of x, 26 of z, 12 of y. */
    public long method_10063() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL); }
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
    @Override public boolean equals(Object o) { return o instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return x + " " + y + " " + z; }
}
