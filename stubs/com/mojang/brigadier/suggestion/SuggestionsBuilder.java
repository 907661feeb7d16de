// Stand-in for Brigadier's SuggestionsBuilder, part of a small working replacement: only the members called.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) { this.remaining = input.substring(start); }
    public String getRemainingLowerCase() { return remaining.toLowerCase(Locale.ROOT); }
    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(remaining)) { result.add(text); }
        return this;
    }
    /**
     * Suggestions keep the order of suggest calls and any duplicates, whereas Brigadier drops
     * duplicates and sorts them case-insensitively.
     */
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result))); }
}
