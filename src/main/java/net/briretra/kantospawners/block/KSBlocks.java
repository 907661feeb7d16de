/*
 * Holds the mod's spawner block and registers it, together with a wrapper object built around it,
 * under the identifier kantospawners:cobblespawner when the class first initializes.
 */
package net.briretra.kantospawners.block;

import net.briretra.kantospawners.KantoSpawners;
import net.briretra.kantospawners.block.custom.CobbleSpawnerBlock;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class KSBlocks {

    /**
     * The block's settings are derived from an existing block constant, then passed through
     * registerSpawnerBlock during static initialization.
     */
    public static final class_2248 COBBLE_SPAWNER = registerSpawnerBlock(new CobbleSpawnerBlock(class_4970.class_2251.method_9630(class_2246.field_9987)));


    /**
     * Registers the wrapper first and the block second, both under the same id; the result of the
     * block registration becomes COBBLE_SPAWNER.
     */
    private static class_2248 registerSpawnerBlock(class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(KantoSpawners.MOD_ID, "cobblespawner"),
                new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(KantoSpawners.MOD_ID, "cobblespawner"), block);
    }

    /**
     * Only logs; invoking it is what triggers the static initializer above.
     */
    public static void register() {
        KantoSpawners.LOGGER.info("Registering blocks for " + KantoSpawners.MOD_ID);
    }
}
