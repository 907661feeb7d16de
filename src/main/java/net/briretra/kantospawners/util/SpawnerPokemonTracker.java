package net.briretra.kantospawners.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Remembers, per world and spawner position, the Pokemon each spawner made, so a spawner counts
 * only its own and Pokemon of a removed spawner can be discarded.
 */
public final class SpawnerPokemonTracker {
    private static final Map<class_1937, Map<class_2338, List<class_1297>>> TRACKED = new WeakHashMap<>();

    private SpawnerPokemonTracker() {
    }

    public static void track(class_1937 world, class_2338 spawnerPos, class_1297 pokemon) {
        TRACKED.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(spawnerPos, pos -> new ArrayList<>()).add(pokemon);
    }

    /**
     * Counts the spawner's living Pokemon within range of the spot they spawn around, the block
     * above the spawner's centre.
     */
    public static int countAlive(class_1937 world, class_2338 spawnerPos, int range) {
        double x = spawnerPos.method_10263() + 0.5D;
        double y = spawnerPos.method_10264() + 1.0D;
        double z = spawnerPos.method_10260() + 0.5D;
        return (int) TRACKED.getOrDefault(world, Map.of()).getOrDefault(spawnerPos, List.of()).stream()
                .filter(pokemon -> pokemon.method_5805() && pokemon.method_5649(x, y, z) <= (double) range * range)
                .count();
    }

    /**
     * Forgets the Pokemon that are gone, and discards those whose spawner block entity no longer
     * exists.
     */
    public static void sweepWorld(class_3218 world) {
        Map<class_2338, List<class_1297>> spawners = TRACKED.get(world);
        if (spawners == null) {
            return;
        }
        spawners.entrySet().removeIf(entry -> {
            if (world.method_8321(entry.getKey()) instanceof CobbleSpawnerBlockEntity) {
                entry.getValue().removeIf(pokemon -> !pokemon.method_5805());
                return entry.getValue().isEmpty();
            }
            entry.getValue().forEach(class_1297::method_31472);
            return true;
        });
    }
}
