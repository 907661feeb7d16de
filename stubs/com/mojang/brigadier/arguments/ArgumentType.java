// Stand-in for Brigadier's ArgumentType, part of a small working replacement: only the members called.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads one space-free word of the command. */
    T parse(String word) throws CommandSyntaxException;
}
