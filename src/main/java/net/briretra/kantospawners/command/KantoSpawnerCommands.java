/*
 * Adds the admin-gated /kantospawners area command tree, which counts or bulk-edits cobble spawner
 * block entities in loaded chunks around the command source. Both count and set go through
 * scanLoadedSpawners. It walks a square of chunks covering the radius, keeps spawners within the
 * horizontal distance, and passes each one to an optional SpawnerAction. For set, the setting name
 * is normalized and checked first; applySetting then parses the value for each spawner. Its result
 * decides whether onBulkCommandUpdated runs. Counts come back in a ScanResult and are reported to
 * the source.
 */
package net.briretra.kantospawners.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Locale;

import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.briretra.kantospawners.util.KSPermissions;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_7157;

public final class KantoSpawnerCommands {
    /**
     * Used when the radius is omitted. MIN_RADIUS and MAX_RADIUS bound both the radius argument
     * and the clamp in scanLoadedSpawners.
     */
    private static final int DEFAULT_RADIUS = 128;
    private static final int MIN_RADIUS = 1;
    private static final int MAX_RADIUS = 512;

    private KantoSpawnerCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register(KantoSpawnerCommands::registerCommands);
    }

    /**
     * The requires check on the root gates every subcommand. An explicit radius outside 1..512 is
     * rejected by the argument type. Suggestions are only hints: any single word is accepted and
     * validated in setSpawners.
     */
    private static void registerCommands(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("kantospawners")
                .requires(KSPermissions::hasAdmin)
                .then(class_2170.method_9247("area")
                        .then(class_2170.method_9247("count")
                                .executes(context -> countSpawners(context.getSource(), DEFAULT_RADIUS))
                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                        .executes(context -> countSpawners(
                                                context.getSource(),
                                                IntegerArgumentType.getInteger(context, "radius")))))
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("setting", StringArgumentType.word())
                                        .suggests((context, builder) -> class_2172.method_9253(
                                                new String[]{"spawnrange", "spawndelay", "maxpokemoninrange", "maxpokemon", "minlevel", "maxlevel", "shinychance", "aggressive", "idlepause", "idlepauseseconds", "idlepauseticks"},
                                                builder))
                                        .then(class_2170.method_9244("value", StringArgumentType.word())
                                                .executes(context -> setSpawners(
                                                        context.getSource(),
                                                        StringArgumentType.getString(context, "setting"),
                                                        StringArgumentType.getString(context, "value"),
                                                        DEFAULT_RADIUS))
                                                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                                        .executes(context -> setSpawners(
                                                                context.getSource(),
                                                                StringArgumentType.getString(context, "setting"),
                                                                StringArgumentType.getString(context, "value"),
                                                                IntegerArgumentType.getInteger(context, "radius")))))))));
    }

    /**
     * Scans with no action, so only matched and chunksChecked change; matched is the command
     * result.
     */
    private static int countSpawners(class_2168 source, int radius) {
        ScanResult result = scanLoadedSpawners(source, radius, null);
        source.method_9226(
                () -> class_2561.method_43470("[KantoSpawners] Found " + result.matched
                        + " loaded spawners within radius " + radius
                        + ". Checked chunks: " + result.chunksChecked + "."),
                false);
        return result.matched;
    }

    /**
     * Only the setting name is normalized. The value is just trimmed, though parseBoolean
     * normalizes it again for aggressive.
     */
    private static int setSpawners(class_2168 source, String settingRaw, String valueRaw, int radius) {
        String setting = normalize(settingRaw);
        String value = valueRaw.trim();

        // Rejecting unknown names before scanning touches no spawner and returns 0.
        if (!isSupportedSetting(setting)) {
            source.method_9213(class_2561.method_43470("[KantoSpawners] Invalid setting: " + settingRaw
                    + ". Use: spawnrange, spawndelay, maxpokemoninrange, maxpokemon, minlevel, maxlevel, shinychance, aggressive, idlepause, idlepauseseconds, idlepauseticks."));
            return 0;
        }

        // The value is parsed again for each matched spawner. An unparsable value fails every
        // time, giving Updated 0 of N and a result of 0.
        ScanResult result = scanLoadedSpawners(source, radius, spawner -> applySetting(spawner, setting, value));
        source.method_9226(
                () -> class_2561.method_43470("[KantoSpawners] Updated " + result.modified + " of "
                        + result.matched + " loaded spawners within radius " + radius
                        + " with " + setting + "=" + value
                        + ". Checked chunks: " + result.chunksChecked + "."),
                true);
        return result.modified;
    }

    private static ScanResult scanLoadedSpawners(class_2168 source, int radius, SpawnerAction action) {
        class_3218 world = source.method_9225();
        class_243 center = source.method_9222();
        int safeRadius = class_3532.method_15340(radius, MIN_RADIUS, MAX_RADIUS);
        // Radius 128 gives 8 chunks each way, a 17 by 17 square; radius 20 gives 1.25, rounded up
        // to 2, a 5 by 5 square.
        int chunkRadius = class_3532.method_15384(safeRadius / 16.0D);
        // Flooring before the shift keeps negative positions right: -0.5 floors to -1, and -1 >> 4
        // is chunk -1 rather than 0.
        int centerChunkX = class_3532.method_15357(center.field_1352) >> 4;
        int centerChunkZ = class_3532.method_15357(center.field_1350) >> 4;
        // Squared distances avoid a square root. Only x and z count, so height is ignored.
        double radiusSq = (double) safeRadius * safeRadius;
        ScanResult result = new ScanResult();

        for (int chunkX = centerChunkX - chunkRadius; chunkX <= centerChunkX + chunkRadius; chunkX++) {
            for (int chunkZ = centerChunkZ - chunkRadius; chunkZ <= centerChunkZ + chunkRadius; chunkZ++) {
                // Only inspect chunks that are already fully loaded
                class_2791 chunk = world.method_8402(chunkX, chunkZ, class_2806.field_12803, false);
                // Any result that is not a class_2818, including null, is skipped and not counted
                // in chunksChecked.
                if (!(chunk instanceof class_2818 worldChunk)) {
                    continue;
                }

                result.chunksChecked++;
                for (var entry : worldChunk.method_12214().entrySet()) {
                    if (!(entry.getValue() instanceof CobbleSpawnerBlockEntity spawner)) {
                        continue;
                    }

                    class_2338 pos = entry.getKey();
                    // Distance is measured from the block's center to the source: a spawner at x =
                    // 10 with the source at x = 0.5 gives dx = 10.
                    double dx = pos.method_10263() + 0.5D - center.field_1352;
                    double dz = pos.method_10260() + 0.5D - center.field_1350;
                    if ((dx * dx + dz * dz) > radiusSq) {
                        continue;
                    }

                    result.matched++;
                    // Only a true result calls onBulkCommandUpdated and counts as modified, so
                    // modified never exceeds matched.
                    if (action != null && action.apply(spawner)) {
                        spawner.onBulkCommandUpdated(world);
                        result.modified++;
                    }
                }
            }
        }

        return result;
    }

    /**
     * maxpokemon, and idlepause/idlepauseseconds, are aliases. NumberFormatException and
     * parseBoolean's exception are both IllegalArgumentException, so a bad value yields false
     * instead of aborting the scan.
     */
    private static boolean applySetting(CobbleSpawnerBlockEntity spawner, String setting, String value) {
        try {
            switch (setting) {
                case "spawnrange" -> spawner.setSpawnRange(Integer.parseInt(value));
                case "spawndelay" -> spawner.setSpawnDelay(Integer.parseInt(value));
                case "maxpokemoninrange", "maxpokemon" -> spawner.setMaxPokemonInRange(Integer.parseInt(value));
                case "minlevel" -> spawner.setMinLevel(Integer.parseInt(value));
                case "maxlevel" -> spawner.setMaxLevel(Integer.parseInt(value));
                case "shinychance" -> spawner.setShinyChance(Float.parseFloat(value));
                case "aggressive" -> spawner.setAggressive(parseBoolean(value));
                case "idlepause", "idlepauseseconds" -> spawner.setIdlePauseSeconds(Integer.parseInt(value));
                case "idlepauseticks" -> spawner.setIdlePauseTicks(Integer.parseInt(value));
                default -> {
                    return false;
                }
            }
            return true;
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * " YES " and "True" both yield true. Any word outside the fixed lists throws, which
     * applySetting turns into false.
     */
    private static boolean parseBoolean(String value) {
        String normalized = normalize(value);
        if (normalized.equals("true") || normalized.equals("1") || normalized.equals("yes") || normalized.equals("sim")) {
            return true;
        }
        if (normalized.equals("false") || normalized.equals("0") || normalized.equals("no") || normalized.equals("nao") || normalized.equals("não")) {
            return false;
        }
        throw new IllegalArgumentException("Invalid boolean: " + value);
    }

    /**
     * Must match the names in applySetting's switch; a name accepted here but missing there
     * reaches default and reports no update.
     */
    private static boolean isSupportedSetting(String setting) {
        return setting.equals("spawnrange")
                || setting.equals("spawndelay")
                || setting.equals("maxpokemoninrange")
                || setting.equals("maxpokemon")
                || setting.equals("minlevel")
                || setting.equals("maxlevel")
                || setting.equals("shinychance")
                || setting.equals("aggressive")
                || setting.equals("idlepause")
                || setting.equals("idlepauseseconds")
                || setting.equals("idlepauseticks");
    }

    /**
     * "Spawn_Range" and "spawn-range" both become "spawnrange". Locale.ROOT keeps lowercasing
     * independent of the server locale.
     */
    private static String normalize(String value) {
        return value.trim().toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    /**
     * Returning true marks the spawner as modified in scanLoadedSpawners.
     */
    @FunctionalInterface
    private interface SpawnerAction {
        boolean apply(CobbleSpawnerBlockEntity spawner);
    }

    /**
     * Counters for one scan: full chunks visited, spawners inside the radius, and spawners the
     * action changed.
     */
    private static final class ScanResult {
        private int chunksChecked;
        private int matched;
        private int modified;
    }
}
