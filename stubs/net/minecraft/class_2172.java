// Stand-in for Minecraft 1.21.1's CommandSource: only the members called.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    boolean method_9259(int level);
    static CompletableFuture<Suggestions> method_9253(String[] candidates, SuggestionsBuilder builder) {
        String remaining = builder.getRemainingLowerCase();
        for (String candidate : candidates) {
            // Matches only at the start, whereas Minecraft also matches after each underscore.
            if (candidate.toLowerCase(Locale.ROOT).startsWith(remaining)) { builder.suggest(candidate); }
        }
        return builder.buildFuture();
    }
}
