// Stand-in for Minecraft 1.21.1's ActionResult: only the members called.
package net.minecraft;

public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** PASS */
    field_5811
}
