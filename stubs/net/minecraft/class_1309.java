// Stand-in for Minecraft 1.21.1's LivingEntity: only the members called.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world) { super(world); }
}
