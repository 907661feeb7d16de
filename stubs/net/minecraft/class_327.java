// Stand-in for Minecraft 1.21.1's TextRenderer: only the members called.
package net.minecraft;

/** Text is drawn by DrawContext (class_332) with a system font, so the renderer holds nothing. */
public class class_327 { }
