/*
 * Places the spawner block and gives each one its own CobbleSpawnerBlockEntity. On the server it
 * hands a ticker that forwards to that entity's static tick. When an admin uses the block, it
 * opens the settings editor, then sends the sync packet, both using the entity found at the used
 * position.
 */
package net.briretra.kantospawners.block.custom;

import net.briretra.kantospawners.block.entity.KSBlockEntities;
import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.briretra.kantospawners.packet.custom.SyncSpawnerStateS2CPacket;
import net.briretra.kantospawners.util.KSPermissions;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class CobbleSpawnerBlock extends class_2248 implements class_2343 {

    public CobbleSpawnerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets a fresh entity holding the defaults declared on its fields.
        return new CobbleSpawnerBlockEntity(pos, state);
    }

    /**
     * Spawning runs on the server only, so the client gets no ticker.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The type check keeps the lambda's cast below valid, so any other entity type gets no
        // ticker rather than a ClassCastException.
        if (world.method_8608() || type != KSBlockEntities.COBBLE_SPAWNER_BE) {
            return null;
        }
        return (tickWorld, pos, tickState, blockEntity) -> CobbleSpawnerBlockEntity.tick(tickWorld, pos, tickState, (CobbleSpawnerBlockEntity) blockEntity);
    }

    /**
     * Only admins open the editor. The sync packet follows the open screen, so the screen's fields
     * exist when it arrives.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // All four checks must hold; a client world, a non-admin, or a position whose entity is
        // missing or of another type falls through to the second result.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer && KSPermissions.hasAdmin(serverPlayer)
                && world.method_8321(pos) instanceof CobbleSpawnerBlockEntity blockEntity) {
            serverPlayer.method_17355(blockEntity);
            SyncSpawnerStateS2CPacket.sendToClient(serverPlayer, pos, blockEntity);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
