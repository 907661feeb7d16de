// Stand-in for Brigadier's Suggestions, part of a small working replacement: only the members called.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;
    public Suggestions(List<String> list) { this.list = list; }
    /** The suggested texts. */
    public List<String> getList() { return list; }
}
