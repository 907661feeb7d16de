/*
 * Client-only setup that binds the cobble spawner screen handler type to CobbleSpawnerScreen as
 * its screen constructor, then registers the client-side packet handlers.
 */
package net.briretra.kantospawners;

import net.briretra.kantospawners.packet.PacketHandler;
import net.briretra.kantospawners.screen.KSScreenHandlers;
import net.briretra.kantospawners.screen.custom.CobbleSpawnerScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class KantoSpawnersClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Each opened handler of this type gets its screen built by CobbleSpawnerScreen::new.
		class_3929.method_17542(KSScreenHandlers.COBBLE_SPAWNER_SCREEN_HANDLER, CobbleSpawnerScreen::new);
        PacketHandler.registerClientPackets();
	}
}
