// Stand-in for Brigadier's ParseResults, part of a small working replacement: only the members called.
package com.mojang.brigadier;

/** The text to complete and who completes it. */
public class ParseResults<S> {
    final String input;
    final S source;
    ParseResults(String input, S source) {
        this.input = input;
        this.source = source;
    }
}
