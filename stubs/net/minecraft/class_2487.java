// Stand-in for Minecraft 1.21.1's NbtCompound: only the members called.
package net.minecraft;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Serializable so that the console can write the spawners to its save file. */
public class class_2487 implements class_2520, Serializable {
    /**
     * Values are kept as plain boxed Java numbers and strings, where the game's compound holds
     * only NBT elements.
     */
    private final Map<String, Object> entries = new HashMap<>();
    @Override public byte method_10711() { return field_33260; }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public void method_10548(String key, float value) { entries.put(key, value); }
    public float method_10583(String key) { return entries.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public boolean method_10577(String key) { return entries.get(key) instanceof Number n && n.byteValue() != 0; }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) entries.put(key, element); }
    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type) ? list : new class_2499();
    }
}
