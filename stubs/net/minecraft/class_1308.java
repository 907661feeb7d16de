// Stand-in for Minecraft 1.21.1's MobEntity: only the members called.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;
    protected class_1308(class_1937 world) { super(world); }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1309 method_5968() { return target; }
}
