// Stand-in for Minecraft 1.21.1's RegistryWrapper: only the members called.
package net.minecraft;

public interface class_7225 {
    interface class_7874 { }
}
