// Stand-in for Minecraft 1.21.1's Identifier: only the members called.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;
    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
    /**
     * Any strings are accepted here; Minecraft throws when the namespace or path holds a character
     * an identifier may not have.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
