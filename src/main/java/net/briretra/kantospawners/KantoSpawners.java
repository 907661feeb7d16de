/*
 * Mod entry point that, on initialization, triggers registration of blocks, item groups, block
 * entities, data component types, screen handlers, sounds, commands and packets. It also hooks an
 * end-of-world-tick callback that periodically sweeps spawner-tracked Pokemon in each world.
 */
package net.briretra.kantospawners;

import net.briretra.kantospawners.block.KSBlocks;
import net.briretra.kantospawners.block.entity.KSBlockEntities;
import net.briretra.kantospawners.command.KantoSpawnerCommands;
import net.briretra.kantospawners.components.KSDataComponentTypes;
import net.briretra.kantospawners.item.KSItemGroups;
import net.briretra.kantospawners.packet.KSPackets;
import net.briretra.kantospawners.screen.KSScreenHandlers;
import net.briretra.kantospawners.sound.KantoSpawnerSounds;
import net.briretra.kantospawners.util.SpawnerPokemonTracker;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KantoSpawners implements ModInitializer {
	public static final String MOD_ID = "kantospawners";
	public static final String MOD_NAME = "KantoSpawners";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

	@Override
	public void onInitialize() {
		// Calling register() forces each class to initialize. For KSBlocks and KSBlockEntities,
		// the real registration happens in static field initializers, so these calls must run even
		// though they only log.
		KSBlocks.register();
		KSItemGroups.register();
		KSBlockEntities.register();
		KSDataComponentTypes.registerDataComponentTypes();
		KSScreenHandlers.registerScreenHandlers();
		KantoSpawnerSounds.registerSounds();
		KantoSpawnerCommands.register();
        KSPackets.registerPackets();
		// Sweep tracked spawner Pokemon every 100 ticks
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			// The callback fires once per world per tick, so each world is swept on its own
			// schedule whenever its method_8510 value is a multiple of 100, e.g. at 0, 100 and
			// 200.
			if (world.method_8510() % 100L == 0L) {
				SpawnerPokemonTracker.sweepWorld(world);
			}
		});
	}
}
