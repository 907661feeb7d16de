/*
 * Keeps one spawner's settings and weighted species list, and on each server tick decides whether
 * to spawn one Pokemon. tick updates the idle count and the delay timer, asks
 * SpawnerPokemonTracker how many of this spawner's Pokemon are alive nearby, then calls spawn.
 * spawn picks a properties string by weight, sets level and shininess, places the entity and
 * registers it. Settings are saved to NBT and loaded back through the same clamping setters the
 * editor and the area command use.
 */
package net.briretra.kantospawners.block.entity.custom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import net.briretra.kantospawners.block.entity.KSBlockEntities;
import net.briretra.kantospawners.screen.custom.CobbleSpawnerScreenHandler;
import net.briretra.kantospawners.util.SpawnerPokemonTracker;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_155;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

/**
 * Holds one spawner's settings and spawns its Pokemon on the server tick. Setters keep every value
 * in range, so callers may pass anything a client or a command sends.
 */
public class CobbleSpawnerBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory<class_2338> {
    private int minLevel = 5;
    private int maxLevel = 15;
    private float shinyChance = 0.001F;
    private int spawnRange = 8;
    private int spawnDelay = 200;
    private int maxPokemonInRange = 4;
    private boolean aggressive = false;
    // Ticks without a player in range after which the spawner rests; 0 turns the pause off.
    private int idlePauseTicks = 0;
    // Cobblemon properties text -> weight, in insertion order.
    private final Map<String, Integer> spawnChances = new LinkedHashMap<>();

    /**
     * Runtime counters only: they are not written to NBT, so both restart from 0 after a reload.
     */
    private int spawnTimer;
    private int idleTicks;

    public CobbleSpawnerBlockEntity(class_2338 pos, class_2680 state) {
        super(KSBlockEntities.COBBLE_SPAWNER_BE, pos, state);
    }

    /**
     * Server tick. Every spawnDelay ticks one Pokemon spawns, while fewer than maxPokemonInRange of
     * this spawner's own are alive in range and no idle pause holds.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CobbleSpawnerBlockEntity spawner) {
        // With no species there is nothing to pick, so the tick returns before touching either
        // counter; pickProperties relies on this to never see an empty map.
        if (spawner.spawnChances.isEmpty()) {
            return;
        }

        class_1657 nearest = world.method_18459(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, spawner.spawnRange, false);
        // Counts consecutive ticks with no player within spawnRange of the block's centre; any
        // tick with a player resets it to 0.
        spawner.idleTicks = nearest != null ? 0 : spawner.idleTicks + 1;
        // With idlePauseTicks 3, idle ticks 1 and 2 still carry on and from tick 3 the method
        // returns here, which also freezes spawnTimer until a player comes back.
        if (spawner.idlePauseTicks > 0 && spawner.idleTicks >= spawner.idlePauseTicks) {
            return;
        }

        // Pre-increment: with spawnDelay 5 the first four ticks return and the fifth reaches the
        // spawn check, matching the spawner test's tick 4 then tick 1.
        if (++spawner.spawnTimer < spawner.spawnDelay) {
            return;
        }
        // The timer resets even when the cap blocks the spawn, so a full spawnDelay passes before
        // the next try.
        spawner.spawnTimer = 0;
        if (SpawnerPokemonTracker.countAlive(world, pos, spawner.spawnRange) < spawner.maxPokemonInRange) {
            spawner.spawn(world, pos, nearest);
        }
    }

    private void spawn(class_1937 world, class_2338 pos, class_1657 nearest) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        PokemonProperties properties = PokemonProperties.Companion.parse(pickProperties(random), " ", "=");
        // Math.min and Math.max let a swapped pair still work: min 20 and max 10 give nextInt(10,
        // 21), a level from 10 to 20 inclusive.
        properties.setLevel(random.nextInt(Math.min(minLevel, maxLevel), Math.max(minLevel, maxLevel) + 1));
        // nextFloat lies in [0, 1), so shinyChance 1 always makes it shiny and 0 never does; a
        // failed roll leaves whatever the properties text set.
        if (random.nextFloat() < shinyChance) {
            properties.setShiny(true);
        }

        PokemonEntity pokemon = properties.createEntity(world);
        // A random spot on the circle of spawnRange around the spawner, one block above it.
        double angle = random.nextDouble(Math.PI * 2.0D);
        // Example: spawnRange 8 and a draw of 0.5 put the Pokemon 4 blocks out horizontally at the
        // chosen angle.
        double distance = random.nextDouble() * spawnRange;
        pokemon.method_5814(pos.method_10263() + 0.5D + Math.cos(angle) * distance, pos.method_10264() + 1.0D,
                pos.method_10260() + 0.5D + Math.sin(angle) * distance);
        world.method_8649(pokemon);
        // Tracking lets countAlive see this Pokemon on later ticks and lets sweepWorld discard it
        // once the spawner is gone.
        SpawnerPokemonTracker.track(world, pos, pokemon);

        if (aggressive && nearest != null) {
            pokemon.method_5980(nearest);
        }
    }

    private String pickProperties(ThreadLocalRandom random) {
        // Weighted pick: weights a:3 and b:1 give total 4; roll 2 becomes -1 after a, so a is
        // chosen, while roll 3 becomes 0 after a and -1 after b, choosing b.
        int total = spawnChances.values().stream().mapToInt(Integer::intValue).sum();
        // When every weight is 0 the roll stays 0, no entry drives it below 0, and the loop ends
        // on the last entry, which is returned.
        int roll = total > 0 ? random.nextInt(total) : 0;
        String picked = null;
        for (Map.Entry<String, Integer> entry : spawnChances.entrySet()) {
            picked = entry.getKey();
            roll -= entry.getValue();
            if (roll < 0) {
                break;
            }
        }
        return picked;
    }

    /** Called by the area command after a setter changed this spawner. */
    public void onBulkCommandUpdated(class_3218 world) {
        method_5431();
        world.method_8413(field_11867, method_11010(), method_11010(), class_2248.field_31036);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10569("MinLevel", minLevel);
        nbt.method_10569("MaxLevel", maxLevel);
        nbt.method_10548("ShinyChance", shinyChance);
        nbt.method_10569("SpawnRange", spawnRange);
        nbt.method_10569("SpawnDelay", spawnDelay);
        nbt.method_10569("MaxPokemonInRange", maxPokemonInRange);
        nbt.method_10556("Aggressive", aggressive);
        nbt.method_10569("IdlePauseTicks", idlePauseTicks);
        // A list keeps the order of the entries.
        class_2499 chances = new class_2499();
        spawnChances.forEach((properties, weight) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("Properties", properties);
            entry.method_10569("Weight", weight);
            chances.add(entry);
        });
        nbt.method_10566("SpawnChances", chances);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Loading goes through the setters, so saved values are clamped like live edits: a stored
        // min level of 0 comes back as 1.
        setMinLevel(nbt.method_10550("MinLevel"));
        setMaxLevel(nbt.method_10550("MaxLevel"));
        setShinyChance(nbt.method_10583("ShinyChance"));
        setSpawnRange(nbt.method_10550("SpawnRange"));
        setSpawnDelay(nbt.method_10550("SpawnDelay"));
        setMaxPokemonInRange(nbt.method_10550("MaxPokemonInRange"));
        setAggressive(nbt.method_10577("Aggressive"));
        setIdlePauseTicks(nbt.method_10550("IdlePauseTicks"));
        // Clearing first makes a load replace the list rather than merge into entries already
        // present; a repeated Properties text keeps the last weight read.
        spawnChances.clear();
        class_2499 chances = nbt.method_10554("SpawnChances", class_2520.field_33260);
        for (int i = 0; i < chances.size(); i++) {
            class_2487 entry = chances.method_10602(i);
            spawnChances.put(entry.method_10558("Properties"), entry.method_10550("Weight"));
        }
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        return field_11867;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.kantospawners.cobblespawner");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new CobbleSpawnerScreenHandler(syncId, playerInventory, this);
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        // Min and max are clamped to 1..100 separately, so min may exceed max, which spawn
        // tolerates by ordering the pair.
        this.minLevel = Math.max(1, Math.min(100, minLevel));
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = Math.max(1, Math.min(100, maxLevel));
    }

    public float getShinyChance() {
        return shinyChance;
    }

    public void setShinyChance(float shinyChance) {
        this.shinyChance = Math.max(0.0F, Math.min(1.0F, shinyChance));
    }

    public int getSpawnRange() {
        return spawnRange;
    }

    public void setSpawnRange(int spawnRange) {
        this.spawnRange = Math.max(1, spawnRange);
    }

    public int getSpawnDelay() {
        return spawnDelay;
    }

    public void setSpawnDelay(int spawnDelay) {
        this.spawnDelay = Math.max(1, spawnDelay);
    }

    public int getMaxPokemonInRange() {
        return maxPokemonInRange;
    }

    public void setMaxPokemonInRange(int maxPokemonInRange) {
        this.maxPokemonInRange = Math.max(1, maxPokemonInRange);
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public void setIdlePauseTicks(int idlePauseTicks) {
        this.idlePauseTicks = Math.max(0, idlePauseTicks);
    }

    public void setIdlePauseSeconds(int idlePauseSeconds) {
        setIdlePauseTicks(idlePauseSeconds * class_155.field_29702);
    }

    public Map<String, Integer> getSpawnChances() {
        // Returns the live map, not a copy: changes through it alter what this spawner spawns and
        // saves.
        return spawnChances;
    }

    public void setSpawnChances(Map<String, Integer> spawnChances) {
        // Replaces rather than merges; the given map's iteration order becomes the save and editor
        // order.
        this.spawnChances.clear();
        this.spawnChances.putAll(spawnChances);
    }

    /** "properties:weight" entries joined by ",", the format CobbleSpawnerScreenHandler splits. */
    public String getSpawnChancesAsString() {
        return spawnChances.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + entry.getValue())
                .collect(Collectors.joining(","));
    }
}
