// Stand-in for Fabric Loader (net.fabricmc.api.ModInitializer): only the members called.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
