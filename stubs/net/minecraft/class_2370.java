// Stand-in for Minecraft 1.21.1's SimpleRegistry: only the members called.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    /**
     * Only keys are checked, whereas Minecraft also rejects a duplicate value and writes to a
     * frozen registry.
     */
    void add(class_2960 id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) { throw new IllegalStateException("Adding duplicate key '" + id + "' to registry"); }
    }
    @Override public T method_10223(class_2960 id) { return entries.get(id); }
    @Override public class_2960 method_10221(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
    @Override public Set<class_2960> method_10235() { return entries.keySet(); }
}
