// Stand-in for Fabric Loader's ModInitializer: only the members called.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
