/*
 * Builds and sends a server-to-client payload carrying one spawner's settings and its map of spawn
 * chances. sendToClient copies the values out of a CobbleSpawnerBlockEntity into a BasicFields
 * record and sends the packet to one player. On the wire, CODEC writes the BASIC_FIELDS_CODEC
 * output first and the map after it. BASIC_FIELDS_CODEC writes the four part-one fields, then the
 * four part-two fields. register must run before any send so that the payload type is known
 * together with its codec.
 */
package net.briretra.kantospawners.packet.custom;

import java.util.HashMap;
import java.util.Map;

import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.briretra.kantospawners.packet.codec.BlockPosCodec;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncSpawnerStateS2CPacket(BasicFields basicFields, Map<String, Integer> spawnChances) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("kantospawners", "sync_spawner_state");

    // The basic fields are encoded in two parts, which are then combined into one codec
    public static final class_9139<class_9129, BasicFieldsPart1> BASIC_FIELDS_PART1_CODEC = class_9139.method_56905(
            BlockPosCodec.CODEC, BasicFieldsPart1::pos,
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

    /**
     * On encode the two getter helpers split a BasicFields into its parts, which are written one
     * after the other; on decode the parts are read back in the same order and merged through the
     * two-part constructor.
     */
    public static final class_9139<class_9129, BasicFields> BASIC_FIELDS_CODEC = class_9139.method_56435(
            BASIC_FIELDS_PART1_CODEC, SyncSpawnerStateS2CPacket::getPart1FromBasicFields,
            BASIC_FIELDS_PART2_CODEC, SyncSpawnerStateS2CPacket::getPart2FromBasicFields,
            (part1, part2) -> new BasicFields(part1, part2)
    );

    /**
     * Keys are strings and values are ints; a decoded map is always a new HashMap, so the sender's
     * key order is not kept.
     */
    public static final class_9139<class_9129, Map<String, Integer>> MAP_CODEC =
            class_9135.method_56377(HashMap::new, class_9135.field_48554.method_56430(), class_9135.field_48550);

    // Packet codec for the combined packet
    public static final class_9139<class_9129, SyncSpawnerStateS2CPacket> CODEC = class_9139.method_56435(
            BASIC_FIELDS_CODEC, SyncSpawnerStateS2CPacket::basicFields,
            MAP_CODEC, SyncSpawnerStateS2CPacket::spawnChances,
            SyncSpawnerStateS2CPacket::new
    );

    /**
     * Binds PACKET_ID to this record type; register pairs it with CODEC, and method_56479 returns
     * it so that a packet of this record can be matched to that codec when sent.
     */
    public static final class_8710.class_9154<SyncSpawnerStateS2CPacket> ID =
            new class_8710.class_9154<>(PACKET_ID);

    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    // Intermediary records splitting up the basic fields into two parts
    public record BasicFieldsPart1(class_2338 pos, int minLevel, int maxLevel, boolean isAggressive) {}
    public record BasicFieldsPart2(float shinyChance, int spawnRange, int spawnDelay, int maxPokemonInRange) {}

    /**
     * Field order here differs from the part records: isAggressive sits last, while part one
     * carries it next to the levels, so the constructor and the getter helpers map the fields by
     * name, not by position.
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

    /**
     * The position comes from the argument rather than from the entity, and the spawn-chance map
     * is passed just as the entity returns it; only the given player receives the packet.
     */
    public static void sendToClient(class_3222 player, class_2338 pos, CobbleSpawnerBlockEntity blockEntity) {
        BasicFields basicFields = new BasicFields(
                pos,
                blockEntity.getMinLevel(),
                blockEntity.getMaxLevel(),
                blockEntity.getShinyChance(),
                blockEntity.getSpawnRange(),
                blockEntity.getSpawnDelay(),
                blockEntity.getMaxPokemonInRange(),
                blockEntity.isAggressive()
        );
        SyncSpawnerStateS2CPacket packet = new SyncSpawnerStateS2CPacket(basicFields, blockEntity.getSpawnChances());
        ServerPlayNetworking.send(player, packet);
    }
}
