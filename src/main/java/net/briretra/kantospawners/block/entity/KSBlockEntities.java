/*
 * Defines the cobble spawner block entity type, created with CobbleSpawnerBlockEntity's
 * constructor and tied to KSBlocks.COBBLE_SPAWNER, and registers it as
 * kantospawners:cobble_spawner_be.
 */
package net.briretra.kantospawners.block.entity;

import net.briretra.kantospawners.KantoSpawners;
import net.briretra.kantospawners.block.KSBlocks;
import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class KSBlockEntities {

    /**
     * Reading KSBlocks.COBBLE_SPAWNER here initializes KSBlocks if it hasn't run yet, so the block
     * exists before this type is built.
     */
    public static final class_2591<CobbleSpawnerBlockEntity> COBBLE_SPAWNER_BE = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655(KantoSpawners.MOD_ID, "cobble_spawner_be"),
            class_2591.class_2592.method_20528(CobbleSpawnerBlockEntity::new, KSBlocks.COBBLE_SPAWNER).method_11034(null));

    /**
     * Logs only; calling it forces the static registration above.
     */
    public static void register() {
        KantoSpawners.LOGGER.info("Registering block entities for " + KantoSpawners.MOD_ID);
    }
}
