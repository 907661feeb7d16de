// Stand-in for Brigadier (com.mojang.brigadier.suggestion.Suggestions): a small working replacement, only the members called.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;
    public Suggestions(List<String> list) { this.list = list; }
    /** The suggested texts. */
    public List<String> getList() { return list; }
}
