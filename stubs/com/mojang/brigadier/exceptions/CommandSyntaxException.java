// Stand-in for Brigadier (com.mojang.brigadier.exceptions.CommandSyntaxException): a small working replacement, only the members called.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
