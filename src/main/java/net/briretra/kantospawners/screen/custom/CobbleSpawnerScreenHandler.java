package net.briretra.kantospawners.screen.custom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.briretra.kantospawners.block.entity.custom.CobbleSpawnerBlockEntity;
import net.briretra.kantospawners.screen.KSScreenHandlers;
import net.briretra.kantospawners.util.KSPermissions;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * Handler for the Cobble Spawner screen interface.
 * 
 * In Minecraft's container/screen paradigm:
 * - ScreenHandler is the logic/state that manages what's displayed
 * - Screen (CobbleSpawnerScreen) is the client-side visual representation
 * 
 * This handler stores the spawner configuration locally and writes changes
 * made through updateConfig() to the BlockEntity.
 * 
 * Key responsibilities:
 * - Store current spawner configuration (levels, chances, range, etc.)
 * - Validate player access (admin permission, squared distance of at most 64)
 * - Provide data to CobbleSpawnerScreen for display
 */
public class CobbleSpawnerScreenHandler extends class_1703 {
    // Block position of the spawner being edited
    private final class_2338 blockPos;
    
    // Reference to the BlockEntity being edited
    private final CobbleSpawnerBlockEntity blockEntity;
    
    // Local cache of spawner configuration
    private int minLevel;              // Minimum Pokemon level
    private int maxLevel;              // Maximum Pokemon level
    private float shinyChance;         // Shiny Pokemon spawn chance
    private int spawnRange;            // Radius for spawning Pokemon
    private int spawnDelay;            // Delay between spawns
    private int maxPokemonInRange;     // Max simultaneous Pokemon in area
    private String spawnChancesString; // Serialized Pokemon list

    /**
     * Constructor used when the screen is opened with the spawner's position.
     * 
     * @param syncId Unique ID for this screen instance (provided by server)
     * @param playerInventory Player's inventory (required by ScreenHandler)
     * @param blockPos Position of the CobbleSpawner being edited
     */
    public CobbleSpawnerScreenHandler(int syncId, class_1661 playerInventory, class_2338 blockPos) {
        // Looks up the block entity in the player's own world. The primary constructor calls
        // methods on it, so a CobbleSpawnerBlockEntity must exist at blockPos.
        this(syncId, playerInventory, (CobbleSpawnerBlockEntity) playerInventory.field_7546.method_37908().method_8321(blockPos));
    }

    /**
     * Primary constructor that extracts all spawner data from the BlockEntity.
     * 
     * @param syncId Unique ID for this screen instance
     * @param playerInventory Player's inventory
     * @param blockEntity The CobbleSpawnerBlockEntity being edited
     */
    public CobbleSpawnerScreenHandler(int syncId, class_1661 playerInventory, CobbleSpawnerBlockEntity blockEntity) {
        // Initialize as ScreenHandler with specific screen type (registered in KSScreenHandlers)
        super(KSScreenHandlers.COBBLE_SPAWNER_SCREEN_HANDLER, syncId);
        
        this.blockEntity = blockEntity;
        // The position comes from the block entity, not from any constructor argument.
        this.blockPos = blockEntity.method_11016();
        
        // Load current configuration from BlockEntity
        this.minLevel = blockEntity.getMinLevel();
        this.maxLevel = blockEntity.getMaxLevel();
        this.shinyChance = blockEntity.getShinyChance();
        this.spawnRange = blockEntity.getSpawnRange();
        this.spawnDelay = blockEntity.getSpawnDelay();
        this.maxPokemonInRange = blockEntity.getMaxPokemonInRange();
        this.spawnChancesString = blockEntity.getSpawnChancesAsString();
    }

    // No slots in this handler (spawner doesn't have item inventory)
    // Required by abstract class hierarchy
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    /**
     * Determines if the player can continue using this screen.
     * 
     * Requires the spawner BlockEntity to still exist, server players to have
     * admin permission, and the player to be within a squared distance of 64
     * of the spawner's center.
     * 
     * @param player The player trying to use this screen
     * @return true if the player may keep using the screen, false otherwise
     */
    @Override
    public boolean method_7597(class_1657 player) {
        // Fails once the block entity at blockPos is gone or of another type, even if one was
        // present when the screen opened.
        if (!(player.method_37908().method_8321(this.blockPos) instanceof CobbleSpawnerBlockEntity)) {
            return false; // BlockEntity no longer exists
        }
        // The admin check applies only to server players; on the client only the block and
        // distance checks run.
        if (player instanceof class_3222 serverPlayer && !KSPermissions.hasAdmin(serverPlayer)) {
            return false;
        }
        // Squared distance to the block center; 64 means a radius of 8 blocks.
        return player.method_5649(blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5) <= 64.0;
    }

    /**
     * Updates the local handler state with new values from the player's editing
     * and writes them to the BlockEntity so changes persist.
     * 
     * @param minLevel New minimum Pokemon level
     * @param maxLevel New maximum Pokemon level
     * @param shinyChance New shiny spawn chance
     * @param spawnRange New spawn range
     * @param spawnDelay New delay between spawns
     * @param maxPokemonInRange New max Pokemon count in area
     * @param pokemonList Comma-separated list of "PokemonName:Weight" entries
     */
    public void updateConfig(int minLevel, int maxLevel, float shinyChance, int spawnRange, int spawnDelay, int maxPokemonInRange, String pokemonList) {

        // Update local cache
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.shinyChance = shinyChance;
        this.spawnRange = spawnRange;
        this.spawnDelay = spawnDelay;
        this.maxPokemonInRange = maxPokemonInRange;

        // Parse comma-separated Pokemon list into a map
        // Example: "pikachu:100,setup azumrill:100" → {pikachu: 100, setup azumrill: 100}
        Map<String, Integer> spawnChances = new LinkedHashMap<>();
        // Same splitter as CobbleSpawnerScreen; both copies must split identically for lists to
        // round-trip.
        for (String s : splitPokemonChanceEntries(pokemonList)) {
            int chanceSeparatorIndex = s.lastIndexOf(':');
            // Same bounds as hasChanceSuffix: no leading colon, and at least one character after
            // it.
            if (chanceSeparatorIndex > 0 && chanceSeparatorIndex < s.length() - 1) {
                String pokemon = s.substring(0, chanceSeparatorIndex).trim();
                int chance;
                // Unlike the screen, an unparsable or overflowing chance skips only that entry:
                // "pikachu:99999999999,eevee:5" keeps just eevee.
                try {
                    chance = Integer.parseInt(s.substring(chanceSeparatorIndex + 1).trim());
                } catch (NumberFormatException ignored) {
                    continue;
                }

                // A later duplicate overwrites the earlier chance; chances of zero or less are
                // dropped.
                if (!pokemon.isEmpty() && chance > 0) {
                    spawnChances.put(pokemon, chance);
                }
            }
        }

        // Without a block entity, only the local cache changes and nothing reaches the world.
        if (blockEntity != null) {
            // Update BlockEntity immediately so changes are visible in-world
            blockEntity.setMinLevel(minLevel);
            blockEntity.setMaxLevel(maxLevel);
            blockEntity.setShinyChance(shinyChance);
            blockEntity.setSpawnRange(spawnRange);
            blockEntity.setSpawnDelay(spawnDelay);
            blockEntity.setMaxPokemonInRange(maxPokemonInRange);
            blockEntity.setSpawnChances(spawnChances);
            // Called once, after all setters, so it covers every change above.
            blockEntity.method_5431();
        }
    }

    /**
     * Splits the Pokemon list into individual entries.
     *
     * Supports commas inside Pokemon properties (for example, "setup azumrill:100")
     * by only splitting at a comma when the text before it ends with a valid
     * ':chance' suffix.
     */
    private static List<String> splitPokemonChanceEntries(String pokemonList) {
        List<String> entries = new ArrayList<>();
        // Null or blank input yields no entries, so updateConfig then passes an empty map to the
        // block entity.
        if (pokemonList == null || pokemonList.isBlank()) {
            return entries;
        }

        int start = 0;
        for (int i = 0; i < pokemonList.length(); i++) {
            if (pokemonList.charAt(i) != ',') {
                continue;
            }

            String candidate = pokemonList.substring(start, i).trim();
            if (hasChanceSuffix(candidate)) {
                entries.add(candidate);
                start = i + 1;
            }
        }

        String last = pokemonList.substring(start).trim();
        if (!last.isEmpty()) {
            entries.add(last);
        }

        return entries;
    }

    private static boolean hasChanceSuffix(String entry) {
        int chanceSeparatorIndex = entry.lastIndexOf(':');
        if (chanceSeparatorIndex <= 0 || chanceSeparatorIndex >= entry.length() - 1) {
            return false;
        }

        String chanceText = entry.substring(chanceSeparatorIndex + 1).trim();
        if (chanceText.isEmpty()) {
            return false;
        }

        for (int i = 0; i < chanceText.length(); i++) {
            if (!Character.isDigit(chanceText.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    // ===== Setter methods for population when screen first opens =====
    
    public void setMinLevel(int minLevel) {
        // These setters change only the cached values; only updateConfig writes to the block
        // entity.
        this.minLevel = minLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setShinyChance(float shinyChance) {
        this.shinyChance = shinyChance;
    }

    public void setSpawnRange(int spawnRange) {
        this.spawnRange = spawnRange;
    }

    public void setSpawnDelay(int spawnDelay) {
        this.spawnDelay = spawnDelay;
    }

    public void setMaxPokemonInRange(int maxPokemonInRange) {
        this.maxPokemonInRange = maxPokemonInRange;
    }

    /**
     * Converts the Pokemon map to a comma-separated string format.
     * 
     * Format: "Pokemon1:Weight1,Pokemon2:Weight2,..."
     * Example: "pikachu:100,charizard:30"
     * 
     * @param spawnChances Map of Pokemon names to spawn weights
     */
    public void setSpawnChances(Map<String, Integer> spawnChances) {
        // Joins entries as "properties:chance" with commas, in map order; an empty map gives "".
        // This is the format splitPokemonChanceEntries reads back.
        this.spawnChancesString = spawnChances.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + entry.getValue())
                .reduce((s1, s2) -> s1 + "," + s2)
                .orElse("");
    }

    // ===== Accessor methods (used by Screen) =====
    
    public class_2338 getBlockPos() {
        return blockPos;
    }
}
