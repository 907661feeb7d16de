/*
 * Registers the cobble spawner's screen handler type when this class is first initialized; that
 * type builds each handler from the sync id, the player inventory and a block position read with
 * class_2338.field_48404.
 */
package net.briretra.kantospawners.screen;

import net.briretra.kantospawners.screen.custom.CobbleSpawnerScreenHandler;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class KSScreenHandlers {
    /**
     * Each handler is built from a block position through CobbleSpawnerScreenHandler's position
     * constructor, which looks up the block entity there.
     */
    public static final class_3917<CobbleSpawnerScreenHandler> COBBLE_SPAWNER_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_60655("kantospawners", "cobble_spawner_screen_handler"),
                    new ExtendedScreenHandlerType<>((syncId, playerInventory, pos) ->
                            new CobbleSpawnerScreenHandler(syncId, playerInventory, pos), class_2338.field_48404));

    /**
     * Its body is empty, but calling it loads this class, so the static registration above runs.
     */
    public static void registerScreenHandlers() {
    }
}
