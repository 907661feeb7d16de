// Stand-in for Brigadier's CommandContext, part of a small working replacement: only the members called.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();
    public CommandContext(S source) { this.source = source; }
    public S getSource() { return source; }
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) { throw new IllegalArgumentException("No such argument '" + name + "' exists on this command"); }
        // Unlike Brigadier, the requested class goes unchecked, so a mismatch fails later as
        // ClassCastException.
        return (V) arguments.get(name);
    }
    public void withArgument(String name, Object value) { arguments.put(name, value); }
}
