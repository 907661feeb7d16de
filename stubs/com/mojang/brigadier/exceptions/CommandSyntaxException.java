// Stand-in for Brigadier's CommandSyntaxException, part of a small working replacement: only the members called.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
