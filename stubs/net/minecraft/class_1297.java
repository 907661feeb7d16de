// Stand-in for Minecraft 1.21.1's Entity: only the members called.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private boolean removed;
    protected class_1297(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean method_5805() { return !removed; }
    /** The world drops removed entities at the end of its tick. */
    public void method_31472() { removed = true; }
    public void method_5773() { }
    /**
     * Prints the sound id instead of playing it to nearby players, as Minecraft does.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { System.out.println("sound " + sound.method_14833()); }
}
