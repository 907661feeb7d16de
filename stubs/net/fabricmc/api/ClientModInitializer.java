// Stand-in for Fabric Loader (net.fabricmc.api.ClientModInitializer): only the members called.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
