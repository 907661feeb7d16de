// Stand-in for Fabric Loader's ClientModInitializer: only the members called.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
