/*
 * Builds one item group with Fabric's builder, titled by the translation key
 * itemgroup.kantospawners, and registers it under the mod's id while the class initializes. The
 * icon and entry lambdas read the spawner block only when they are called, not while the group is
 * built.
 */
package net.briretra.kantospawners.item;

import net.briretra.kantospawners.KantoSpawners;
import net.briretra.kantospawners.block.KSBlocks;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class KSItemGroups {

    /**
     * The spawner is both the group's icon and its only entry.
     */
    public static final class_1761 KANTOSPAWNERS_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655(KantoSpawners.MOD_ID, "kantospawners"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemgroup.kantospawners"))
                    .method_47320(() -> new class_1799(KSBlocks.COBBLE_SPAWNER))
                    .method_47317((displayContext, entries) -> entries.method_45421(KSBlocks.COBBLE_SPAWNER))
                    .method_47324());

    /**
     * Calling this static method initializes the class, which runs the registration above; the
     * body itself only logs.
     */
    public static void register() {
        KantoSpawners.LOGGER.info("Registering item groups for " + KantoSpawners.MOD_ID);
    }
}
