// Stand-in for Minecraft 1.21.1's MutableText: only the members called.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A literal text, or a translatable one (key set). */
public final class class_5250 implements class_2561 {
    /** The loaded language, filled by the console from each mod's lang file. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    public final String literal;
    public final String key;
    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }
    @Override public String getString() { return key == null ? literal : LANGUAGE.getOrDefault(key, key); }
}
