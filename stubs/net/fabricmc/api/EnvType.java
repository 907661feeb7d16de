// Stand-in for Fabric Loader (net.fabricmc.api.EnvType): only the members called.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
