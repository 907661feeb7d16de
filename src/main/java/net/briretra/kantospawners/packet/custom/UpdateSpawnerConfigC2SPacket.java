/*
 * Carries spawner settings edited on a client to the server and applies them there. register makes
 * the payload type known with CODEC and installs the server receiver. The receiver runs its work
 * as a task on the server. It checks the sender's admin permission and distance, then looks up the
 * block entity at the sent position. It writes every field through that entity's setters, marks
 * and notifies the change, and replies with a SyncSpawnerStateS2CPacket.
 */
package net.briretra.kantospawners.packet.custom;

import java.util.HashMap;
import java.util.Map;

import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.briretra.kantospawners.util.KSPermissions;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateSpawnerConfigC2SPacket(BasicFields basicFields, Map<String, Integer> spawnChances) implements class_8710  {
    public static final class_2960 PACKET_ID = class_2960.method_60655("kantospawners", "update_spawner_config");

    // The basic fields are encoded in two parts, which are then combined into one codec
    public static final class_9139<class_9129, BasicFieldsPart1> BASIC_FIELDS_PART1_CODEC = class_9139.method_56905(
            class_2338.field_48404.method_56430(), BasicFieldsPart1::pos,
            class_9135.field_48550, BasicFieldsPart1::minLevel,
            class_9135.field_48550, BasicFieldsPart1::maxLevel,
            class_9135.field_48547, BasicFieldsPart1::isAggressive,
            BasicFieldsPart1::new
    );

    public static final class_9139<class_9129, BasicFieldsPart2> BASIC_FIELDS_PART2_CODEC = class_9139.method_56905(
            class_9135.field_48552, BasicFieldsPart2::shinyChance,
            class_9135.field_48550, BasicFieldsPart2::spawnRange,
            class_9135.field_48550, BasicFieldsPart2::spawnDelay,
            class_9135.field_48550, BasicFieldsPart2::maxPokemonInRange,
            BasicFieldsPart2::new
    );

    public static final class_9139<class_9129, BasicFields> BASIC_FIELDS_CODEC = class_9139.method_56435(
            BASIC_FIELDS_PART1_CODEC, UpdateSpawnerConfigC2SPacket::getPart1FromBasicFields,
            BASIC_FIELDS_PART2_CODEC, UpdateSpawnerConfigC2SPacket::getPart2FromBasicFields,
            (part1, part2) -> new BasicFields(part1, part2)
    );

    /**
     * The decoded map is a new HashMap holding whatever keys the client sent, and it is passed on
     * to setSpawnChances as decoded.
     */
    public static final class_9139<class_9129, Map<String, Integer>> MAP_CODEC =
            class_9135.method_56377(HashMap::new, class_9135.field_48554.method_56430(), class_9135.field_48550);

    // Packet codec for the combined packet
    public static final class_9139<class_9129, UpdateSpawnerConfigC2SPacket> CODEC = class_9139.method_56435(
            BASIC_FIELDS_CODEC, UpdateSpawnerConfigC2SPacket::basicFields,
            MAP_CODEC, UpdateSpawnerConfigC2SPacket::spawnChances,
            UpdateSpawnerConfigC2SPacket::new
    );

    public static final class_8710.class_9154<UpdateSpawnerConfigC2SPacket> ID =
            new class_8710.class_9154<>(PACKET_ID);

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();

                // A sender without admin permission is dropped silently: no setting changes and no
                // sync packet is sent back.
                if (!KSPermissions.hasAdmin(player)) return;

                // Unparcel basic fields from packet payload
                BasicFields basicFields = payload.basicFields();
                class_3218 world = player.method_51469();
                // Distance is measured to the block's center by adding 0.5 to each coordinate, and
                // a result above 64.0 ends the handler with no reply; for the position (10, 64,
                // -3) the point tested is (10.5, 64.5, -2.5).
                class_2338 pos = basicFields.pos();

                // Only accept changes to spawners within reach of the player
                if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 64.0) return;

                // A block entity of any other type, or none at the position, leaves the world
                // unchanged and sends no sync.
                class_2586 entity = world.method_8321(pos);
                if (entity instanceof CobbleSpawnerBlockEntity blockEntity) {
                    // Values go to the setters exactly as decoded; any limits on them rest with
                    // the setters.
                    blockEntity.setMinLevel(basicFields.minLevel());
                    blockEntity.setMaxLevel(basicFields.maxLevel());
                    blockEntity.setShinyChance(basicFields.shinyChance());
                    blockEntity.setSpawnRange(basicFields.spawnRange());
                    blockEntity.setSpawnDelay(basicFields.spawnDelay());
                    blockEntity.setMaxPokemonInRange(basicFields.maxPokemonInRange());
                    blockEntity.setAggressive(basicFields.isAggressive());

                    blockEntity.setSpawnChances(payload.spawnChances());

                    // Marking and notifying run only after every setter and the map update, so the
                    // saved and notified state holds all the new values at once; the same block
                    // state is passed as both the old and the new state.
                    blockEntity.method_5431();
                    world.method_8413(pos, blockEntity.method_11010(), blockEntity.method_11010(), class_2248.field_31036);

                    // The reply reads the values back from the entity after the update, so the
                    // client sees what the entity now holds, and only the sending player receives
                    // it.
                    SyncSpawnerStateS2CPacket.sendToClient(player, pos, blockEntity);
                }
            });
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    // Intermediary records splitting up the basic fields into two parts
    public record BasicFieldsPart1(class_2338 pos, int minLevel, int maxLevel, boolean isAggressive) {}
    public record BasicFieldsPart2(float shinyChance, int spawnRange, int spawnDelay, int maxPokemonInRange) {}

    /**
     * Shape and field order match the sync packet's BasicFields, but the two are separate types
     * and nothing here converts between them; the reply is rebuilt from the entity instead.
     */
    public record BasicFields(
            class_2338 pos,
            int minLevel,
            int maxLevel,
            float shinyChance,
            int spawnRange,
            int spawnDelay,
            int maxPokemonInRange,
            boolean isAggressive
    ) {
        public BasicFields(BasicFieldsPart1 part1, BasicFieldsPart2 part2) {
            this(part1.pos(),
                    part1.minLevel(),
                    part1.maxLevel(),
                    part2.shinyChance(),
                    part2.spawnRange(),
                    part2.spawnDelay(),
                    part2.maxPokemonInRange(),
                    part1.isAggressive());
        }
    }

    private static BasicFieldsPart1 getPart1FromBasicFields(BasicFields basicFields) {
        return new BasicFieldsPart1(basicFields.pos(), basicFields.minLevel(), basicFields.maxLevel(), basicFields.isAggressive());
    }

    private static BasicFieldsPart2 getPart2FromBasicFields(BasicFields basicFields) {
        return new BasicFieldsPart2(basicFields.shinyChance(), basicFields.spawnRange(), basicFields.spawnDelay(), basicFields.maxPokemonInRange());
    }
}
