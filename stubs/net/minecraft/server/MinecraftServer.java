// Stand-in for Minecraft 1.21.1 (net.minecraft.server.MinecraftServer): only the members this mod calls.
package net.minecraft.server;

public class MinecraftServer {
    /** Runs the task at once, as the game does on its own thread. */
    public void execute(Runnable task) { task.run(); }
}
