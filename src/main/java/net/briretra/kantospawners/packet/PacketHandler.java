/*
 * Registers the client-side receiver that hands each spawner snapshot from the server to the
 * editor screen.
 */
package net.briretra.kantospawners.packet;

import net.briretra.kantospawners.packet.custom.SyncSpawnerStateS2CPacket;
import net.briretra.kantospawners.screen.custom.CobbleSpawnerScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class PacketHandler {

    /**
     * The server's snapshot fills the open editor; with any other screen open it is dropped.
     */
    public static void registerClientPackets() {
        // execute queues the work on the client thread, so the screen check and the field update
        // run there and not on the network thread.
        ClientPlayNetworking.registerGlobalReceiver(SyncSpawnerStateS2CPacket.ID, (payload, context) ->
                context.client().execute(() -> {
                    if (context.client().field_1755 instanceof CobbleSpawnerScreen screen) {
                        screen.populateFields(payload);
                    }
                }));
    }
}
