// Stand-in for Fabric Loader's EnvType: only the members called.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
