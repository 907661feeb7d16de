// Stand-in for Minecraft 1.21.1's Registry: only the members called.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        // As Fabric's block item tracker does, a registered block item becomes its block's item.
        if (entry instanceof class_1747 item) { class_1792.field_8003.put(item.method_7711(), item); }
        return entry;
    }
    T method_10223(class_2960 id);
    class_2960 method_10221(T value);
    Set<class_2960> method_10235();
}
