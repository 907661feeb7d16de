package net.briretra.kantospawners.screen.custom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.briretra.kantospawners.packet.custom.SyncSpawnerStateS2CPacket;
import net.briretra.kantospawners.packet.custom.UpdateSpawnerConfigC2SPacket;
import net.briretra.kantospawners.screen.ui.CustomCheckboxWidget;
import net.briretra.kantospawners.sound.KantoSpawnerSounds;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * Client-side Minecraft screen for the Cobble Spawner editor.
 * 
 * This screen provides a graphical interface for editing spawner configuration through:
 * - Text fields for numeric values (levels, chances, ranges)
 * - Toggle checkbox for boolean settings (aggressiveness)
 * - Comma-separated list for Pokemon spawn chances
 * - Submit button to send updates to server
 * 
 * Data flow:
 * 1. populateFields() fills the widgets from a sync packet
 * 2. User edits values in UI
 * 3. Submit button → validates input → creates UpdateSpawnerConfigC2SPacket
 * 4. Packet sent to server
 * 
 * Uses vanilla Minecraft GUI widgets (TextFieldWidget, ButtonWidget) for UI components.
 */
@Environment(EnvType.CLIENT)
public class CobbleSpawnerScreen extends class_465<CobbleSpawnerScreenHandler> {

    // Dimensions of the GUI panel (matches texture file)
    private static final int BASE_WIDTH = 377;
    private static final int BASE_HEIGHT = 294;
    
    // Texture file for the GUI background (from resources/assets/kantospawners/textures/gui/)
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("kantospawners", "textures/gui/spawner_editor.png");

    // Text input widgets for numeric fields
    private class_342 minLevelField;
    private class_342 maxLevelField;
    private class_342 shinyChanceField;
    private class_342 spawnRangeField;
    private class_342 spawnDelayField;
    private class_342 maxPokemonInRangeField;
    
    // Custom checkbox with texture-based icon
    private CustomCheckboxWidget isAggressiveCheckbox;
    
    // Text field for comma-separated Pokemon list (e.g., "pikachu:50,charizard:30")
    private class_342 pokemonListField;
    
    // Submit button to save changes and close screen
    private class_4185 submit;

    public CobbleSpawnerScreen(CobbleSpawnerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    /**
     * Calculates left edge X position to center the GUI horizontally on screen.
     */
    private int getLeftX() {
        // Integer division centers the panel: an 854px-wide screen gives (854 - 377) / 2 = 238. A
        // screen narrower than 377 gives a negative offset.
        return (this.field_22789 - BASE_WIDTH) / 2;
    }

    /**
     * Calculates top edge Y position to center the GUI vertically on screen.
     */
    private int getTopY() {
        return (this.field_22790 - BASE_HEIGHT) / 2;
    }

    /**
     * Initializes all UI widgets when the screen is opened.
     * 
     * Creates text fields, checkbox, and submit button with appropriate positions and properties.
     * Submit button handler validates input and sends update packet to server.
     */
    @Override
    protected void method_25426() {
        super.method_25426();

        // Remove playerInventoryTitle rendering by moving it off-screen
        this.field_25268 = -1000;
        this.field_25269 = Integer.MAX_VALUE;

        int leftX = getLeftX();
        // The labels in method_2389 add this same 10 to getTopY() by hand, so both must change
        // together.
        int topY = getTopY() + 10; // Add 10px margin for title

        // Create text input fields for each spawner property
        minLevelField = new class_342(this.field_22793, leftX + 20, topY + 40, 250, 20, class_2561.method_43471("screen.kantospawners.min_level"));
        maxLevelField = new class_342(this.field_22793, leftX + 20, topY + 70, 250, 20, class_2561.method_43471("screen.kantospawners.max_level"));
        shinyChanceField = new class_342(this.field_22793, leftX + 20, topY + 100, 250, 20, class_2561.method_43471("screen.kantospawners.shiny_chance"));
        spawnRangeField = new class_342(this.field_22793, leftX + 20, topY + 130, 250, 20, class_2561.method_43471("screen.kantospawners.spawn_range"));
        spawnDelayField = new class_342(this.field_22793, leftX + 20, topY + 160, 250, 20, class_2561.method_43471("screen.kantospawners.spawn_delay"));
        maxPokemonInRangeField = new class_342(this.field_22793, leftX + 20, topY + 190, 250, 20, class_2561.method_43471("screen.kantospawners.max_pokemon"));
        pokemonListField = new class_342(this.field_22793, leftX + 20, topY + 220, 250, 20, class_2561.method_43471("screen.kantospawners.pokemon_list"));
        pokemonListField.method_1880(500); // Allow longer Pokemon lists

        // Create checkbox for aggressive mode toggle
        isAggressiveCheckbox = new CustomCheckboxWidget(leftX + 20, topY + 250, 12, 12, class_2561.method_43471("screen.kantospawners.is_aggressive"), false);

        // Submit button with validation and packet sending logic
        submit = class_4185.method_46430(class_2561.method_43471("screen.kantospawners.submit"), button -> {
            try {
                class_2338 blockPos = this.field_2797.getBlockPos();
                
                // Parse numeric inputs (may throw NumberFormatException)
                int minLevel = Integer.parseInt(minLevelField.method_1882());
                int maxLevel = Integer.parseInt(maxLevelField.method_1882());
                // parseFloat trims whitespace and also accepts forms such as "1e-3", "NaN" and
                // "Infinity".
                float shinyChance = Float.parseFloat(shinyChanceField.method_1882());
                int spawnRange = Integer.parseInt(spawnRangeField.method_1882());
                int spawnDelay = Integer.parseInt(spawnDelayField.method_1882());
                int maxPokemonInRange = Integer.parseInt(maxPokemonInRangeField.method_1882());
                boolean isAggressive = isAggressiveCheckbox.isChecked();

                // Parse Pokemon list (format: "pokemon1:weight1,pokemon2:weight2,...")
                Map<String, Integer> spawnChances = new LinkedHashMap<>();
                // Example parsing:
                // Input:  "pikachu:100,setup azumrill:100"
                // Result: each entry is split on its last ':' into properties and chance.
                for (String s : splitPokemonChanceEntries(pokemonListField.method_1882())) {
                    // Splitting on the last ':' lets properties contain colons: "a:b:5" yields
                    // properties "a:b" and chance 5.
                    int chanceSeparatorIndex = s.lastIndexOf(':');
                    // Rejects ":5" and "pikachu:"; such entries are dropped silently and the
                    // submit goes ahead.
                    if (chanceSeparatorIndex > 0 && chanceSeparatorIndex < s.length() - 1) { // Must have both name and chance, with non-empty name
                        String pokemonProperties = s.substring(0, chanceSeparatorIndex).trim();
                        // Will throw NumberFormatException if chance isn't a valid integer
                        int chance = Integer.parseInt(s.substring(chanceSeparatorIndex + 1).trim());
                        // Only add non-empty names with positive chances
                        if (!pokemonProperties.isEmpty() && chance > 0) {
                            // A repeated properties string overwrites the earlier chance but keeps
                            // its original position in the map.
                            spawnChances.put(pokemonProperties, chance);
                        }
                    }
                }

                // Build and send update packet to server
                var basicFields = new UpdateSpawnerConfigC2SPacket.BasicFields(blockPos, minLevel, maxLevel, shinyChance, spawnRange, spawnDelay, maxPokemonInRange, isAggressive);
                UpdateSpawnerConfigC2SPacket packet = new UpdateSpawnerConfigC2SPacket(basicFields, spawnChances);

                // Sent before closing. A parse failure above throws first, so no packet is sent
                // and the screen stays open.
                ClientPlayNetworking.send(packet);
                class_310.method_1551().field_1724.method_5783(KantoSpawnerSounds.SELECT, 0.2f, 1.0f);
                method_25419(); // Close screen after successful submit

            } catch (NumberFormatException e) {
                // Invalid input (e.g., non-numeric text) - play error sound, stay on screen
                class_310.method_1551().field_1724.method_5783(KantoSpawnerSounds.ERROR, 0.2f, 1.0f);
            }
        }).method_46434(leftX + BASE_WIDTH - 100, topY + BASE_HEIGHT - 73, 80, 19).method_46431();

        // Add widgets to screen (order affects tab navigation)
        this.method_37063(minLevelField);
        this.method_37063(maxLevelField);
        this.method_37063(shinyChanceField);
        this.method_37063(spawnRangeField);
        this.method_37063(spawnDelayField);
        this.method_37063(maxPokemonInRangeField);
        this.method_37063(pokemonListField);
        this.method_37063(isAggressiveCheckbox);
        this.method_37063(submit);
    }

    /**
     * Splits the Pokemon list into individual entries.
     *
     * Supports commas inside Pokemon properties (for example, "setup azumrill:100")
     * by only splitting at a comma when the text before it ends with a valid
     * ':chance' suffix.
     */
    private static List<String> splitPokemonChanceEntries(String pokemonList) {
        // A comma ends an entry only when the text before it ends in ':' plus digits, so commas
        // inside properties survive. For example, "a,b:1,c:2" gives "a,b:1" and "c:2". Null or
        // blank input gives an empty list. Keep this copy identical to the one in
        // CobbleSpawnerScreenHandler so both sides split a list the same way.
        List<String> entries = new ArrayList<>();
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
        // Rules out a colon at the start or as the last character.
        if (chanceSeparatorIndex <= 0 || chanceSeparatorIndex >= entry.length() - 1) {
            return false;
        }

        // Trimmed so "pikachu: 5" counts; "pikachu: " trims to empty and is rejected.
        String chanceText = entry.substring(chanceSeparatorIndex + 1).trim();
        if (chanceText.isEmpty()) {
            return false;
        }

        for (int i = 0; i < chanceText.length(); i++) {
            // Rejects '-' and '+', so a negative chance never ends an entry. Character.isDigit
            // also accepts non-ASCII digits, and parseInt reads those as well.
            if (!Character.isDigit(chanceText.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Populates all UI fields with data received from server packet.
     * 
     * Updates both the handler's internal state and the UI widget displays.
     * 
     * @param packet Current spawner configuration from server
     */
    public void populateFields(SyncSpawnerStateS2CPacket packet) {
        // Update handler's internal state
        CobbleSpawnerScreenHandler screenHandler = this.field_2797;

        // Requires method_25426 to have run, since the widgets written below are created there.
        // The handler is updated first, then the widgets.
        screenHandler.setMinLevel(packet.basicFields().minLevel());
        screenHandler.setMaxLevel(packet.basicFields().maxLevel());
        screenHandler.setShinyChance(packet.basicFields().shinyChance());
        screenHandler.setSpawnRange(packet.basicFields().spawnRange());
        screenHandler.setSpawnDelay(packet.basicFields().spawnDelay());
        screenHandler.setMaxPokemonInRange(packet.basicFields().maxPokemonInRange());
        screenHandler.setSpawnChances(packet.spawnChances());

        // Update UI widget text fields
        minLevelField.method_1852(String.valueOf(packet.basicFields().minLevel()));
        maxLevelField.method_1852(String.valueOf(packet.basicFields().maxLevel()));
        // String.valueOf can produce scientific notation, e.g. "1.0E-4" for 0.0001f; parseFloat
        // reads it back on submit.
        shinyChanceField.method_1852(String.valueOf(packet.basicFields().shinyChance()));
        spawnRangeField.method_1852(String.valueOf(packet.basicFields().spawnRange()));
        spawnDelayField.method_1852(String.valueOf(packet.basicFields().spawnDelay()));
        maxPokemonInRangeField.method_1852(String.valueOf(packet.basicFields().maxPokemonInRange()));
        isAggressiveCheckbox.setChecked(packet.basicFields().isAggressive());

        // Build comma-separated Pokemon list string from map
        StringBuilder pokemonListBuilder = new StringBuilder();
        // Entries are joined as "properties:chance,". Because each entry ends in digits, the
        // splitter recovers them even when properties contain commas. A chance of zero or less is
        // shown here but dropped on submit.
        packet.spawnChances().forEach((name, chance) -> pokemonListBuilder.append(name).append(":").append(chance).append(","));
        // Remove trailing comma
        if (pokemonListBuilder.length() > 0) { pokemonListBuilder.setLength(pokemonListBuilder.length() - 1); }
        pokemonListField.method_1852(pokemonListBuilder.toString());
    }

    /**
     * Main rendering method called every frame.
     * Renders background, custom elements, and standard widgets.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The parent draws the background, the panel texture and the widgets.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Handles keyboard input for the screen.
     * 
     * Special handling:
     * - If a text field is focused, the key goes only to the text fields
     * - Otherwise ESC closes the screen
     * - Otherwise delegates to parent class
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While any text field has focus, every key, ESC included, goes only to the fields. The
        // parent handler never sees it, even when no field consumes the key.
        if (minLevelField.method_25370() || maxLevelField.method_25370() || shinyChanceField.method_25370() || 
            spawnRangeField.method_25370() || spawnDelayField.method_25370() || 
            maxPokemonInRangeField.method_25370() || pokemonListField.method_25370()) {
            
            return minLevelField.method_25404(keyCode, scanCode, modifiers) ||
                maxLevelField.method_25404(keyCode, scanCode, modifiers) ||
                shinyChanceField.method_25404(keyCode, scanCode, modifiers) ||
                spawnRangeField.method_25404(keyCode, scanCode, modifiers) ||
                spawnDelayField.method_25404(keyCode, scanCode, modifiers) ||
                maxPokemonInRangeField.method_25404(keyCode, scanCode, modifiers) ||
                pokemonListField.method_25404(keyCode, scanCode, modifiers);
        }
        
        if (keyCode == class_3675.field_31958) { // ESC key
            this.method_25419();
            return true;
        }
        
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Renders the GUI background texture and all UI labels.
     * 
     * Draws:
     * 1. Background texture (377x294 pixels) from resources
     * 2. Title text at top
     * 3. Labels for each input field
     * 
     * Called by Minecraft's HandledScreen framework at appropriate time.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Calculate centered position
        int leftX = getLeftX();
        int topY = getTopY();

        // Passing the size as both region and texture size draws the whole image once at 1:1.
        context.method_25290(BACKGROUND_TEXTURE, leftX, topY, 0f, 0f, BASE_WIDTH, BASE_HEIGHT, BASE_WIDTH, BASE_HEIGHT);

        // Draw the title
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.title"), leftX + 20, topY + 9, 0xFFFFFF, false);
        
        // Draw labels for input fields
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.min_level"), leftX + 20, topY + 31 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.max_level"), leftX + 20, topY + 61 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.shiny_chance"), leftX + 20, topY + 91 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.spawn_range"), leftX + 20, topY + 121 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.spawn_delay"), leftX + 20, topY + 151 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.max_pokemon"), leftX + 20, topY + 181 + 10, 0xFFFFFF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.pokemon_list"), leftX + 20, topY + 211 + 10, 0xFFFFFF, false);
        // The checkbox spans leftX+20 to leftX+32, so x+37 leaves a 5px gap. The label's y of
        // topY+262 is 2px below the checkbox top at topY+260.
        context.method_51439(field_22793, class_2561.method_43471("screen.kantospawners.is_aggressive"), leftX + 37, topY + 241 + 21, 0xFFFFFF, false);

        // The aggressive checkbox itself is drawn by its custom widget

    }
}
