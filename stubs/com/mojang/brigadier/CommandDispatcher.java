// Stand-in for Brigadier's CommandDispatcher, part of a small working replacement: only the members called.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.concurrent.CompletableFuture;

/** Walks the command tree word by word; a node whose requirement fails does not exist for that source. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, null);
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }
    /**
     * Only stores the text and source; parsing waits until suggestions are requested, while
     * Brigadier parses here and keeps any errors in the results.
     */
    public ParseResults<S> parse(String command, S source) { return new ParseResults<>(command, source); }
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = walk(input.trim(), context);
        if (node.getCommand() == null) { throw new CommandSyntaxException("Unknown or incomplete command"); }
        return node.getCommand().run(context);
    }
    /** Suggests for the last word of the input, after the words before it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        int start = parse.input.lastIndexOf(' ') + 1;
        SuggestionsBuilder builder = new SuggestionsBuilder(parse.input, start);
        CommandContext<S> context = new CommandContext<>(parse.source);
        try {
            for (CommandNode<S> child : walk(parse.input.substring(0, start).trim(), context).getChildren()) {
                if (!child.canUse(parse.source)) { continue; }
                if (child.getType() == null) {
                    if (child.getName().startsWith(builder.getRemainingLowerCase())) { builder.suggest(child.getName()); }
                } else if (child.getCustomSuggestions() != null) { child.getCustomSuggestions().getSuggestions(context, builder); }
            }
        } catch (CommandSyntaxException ignored) {
            // Nothing to suggest after words that do not parse.
        }
        return builder.buildFuture();
    }
    private CommandNode<S> walk(String words, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : words.isEmpty() ? new String[0] : words.split(" +")) {
            CommandNode<S> argument = null;
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(context.getSource())) { continue; }
                if (child.getType() == null && child.getName().equals(word)) {
                    next = child;
                } else if (child.getType() != null) { argument = child; }
            }
            // Only the last usable argument child is tried, and a failed parse of it ends the
            // walk; Brigadier tries every argument child and keeps the one that parses.
            if (next == null && argument == null) { throw new CommandSyntaxException("Unknown or incomplete command"); }
            if (next == null) {
                context.withArgument(argument.getName(), argument.getType().parse(word));
                next = argument;
            }
            node = next;
        }
        return node;
    }
}
