// Stand-in for Minecraft 1.21.1 (net.minecraft.class_7225, RegistryWrapper): only the members called.
package net.minecraft;

public interface class_7225 {
    interface class_7874 { }
}
