// Stand-in for Minecraft 1.21.1's NbtElement: only the members called.
package net.minecraft;

public interface class_2520 {
    byte field_33260 = 10;
    byte method_10711();
}
