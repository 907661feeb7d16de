package net.briretra.kantospawners.packet;

import net.briretra.kantospawners.packet.custom.SyncSpawnerStateS2CPacket;
import net.briretra.kantospawners.packet.custom.UpdateSpawnerConfigC2SPacket;

public class KSPackets {

    /**
     * Registers both payload types, and the server's receiver for the editor's update.
     */
    public static void registerPackets() {
        SyncSpawnerStateS2CPacket.register();
        UpdateSpawnerConfigC2SPacket.register();
    }
}
