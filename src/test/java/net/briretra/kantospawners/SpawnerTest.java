/*
 * Checks spawning through the console: the delay, the alive cap, level, shininess and target, the
 * idle pause, the cleanup after a spawner breaks, and settings surviving a restart. Setup goes
 * through the editor, and later changes go through the area command.
 */
package net.briretra.kantospawners;

import static net.briretra.kantospawners.Console.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerTest {
    /** Places a spawner at 2 64 2 and gives it a species and a delay through the editor. */
    private static final String[] SETUP = {"op 2", "place 2 64 2", "use 2 64 2", "type pokemon_list eevee:1", "type spawn_delay 1",
            "type max_pokemon 50", "click submit"};

    private static String[] withSetup(String... lines) {
        String[] all = new String[SETUP.length + lines.length];
        System.arraycopy(SETUP, 0, all, 0, SETUP.length);
        System.arraycopy(lines, 0, all, SETUP.length, lines.length);
        return all;
    }

    /** Each `entities` listing starts with the player. */
    private static String[] listings(String out) {
        // The text starts with the delimiter, so element 0 is empty and lists[1] is the first
        // listing.
        return out.substring(out.indexOf("player at")).split("player at");
    }

    @Test
    void spawnsAtTheDelayUpToTheMaxWithTheSetLevelShininessAndTarget(@TempDir Path folder) throws Exception {
        String[] lists = listings(Console.run(folder, "op 2", "place 2 64 2", "use 2 64 2", "type pokemon_list pikachu:1",
                "type min_level 7", "type max_level 7", "type shiny_chance 1", "type spawn_delay 5", "type max_pokemon 2",
                "click is_aggressive", "click submit", "tick 4", "entities", "tick 1", "entities", "tick 20", "entities",
                "/kantospawners area set shinychance 0", "/kantospawners area set maxpokemon 3", "/kantospawners area set aggressive false",
                "tick 5", "entities"));
        // Delay 5: four ticks spawn nothing, the fifth spawns one, and twenty more ticks reach
        // only the cap of 2; raising the cap to 3 lets the next timer run add one plain,
        // untargeted pikachu.
        assertEquals(0, count(lists[1], "pokemon pikachu"));
        assertEquals(1, count(lists[2], "pokemon pikachu level 7 shiny true"), lists[2]);
        assertTrue(lists[2].contains("target player"), lists[2]);
        assertEquals(2, count(lists[3], "pokemon pikachu"), lists[3]);
        assertEquals(3, count(lists[4], "pokemon pikachu"), lists[4]);
        assertEquals(1, count(lists[4], "shiny false"), lists[4]);
        assertEquals(1, count(lists[4], "target none"), lists[4]);
    }

    @Test
    void restsWhileNoPlayerHasBeenInRangeForTheIdlePause(@TempDir Path folder) throws Exception {
        String[] lists = listings(Console.run(folder, withSetup("/kantospawners area set idlepauseticks 3", "tick 2",
                "tp 30 64 30", "tick 10", "entities", "tp 2 64 2", "tick 2", "entities")));
        // Two idle ticks still spawn; from the third the spawner rests.
        assertEquals(4, count(lists[1], "pokemon eevee"), lists[1]);
        // Back in range the pause lifts, and two ticks add two more, 4 plus 2.
        assertEquals(6, count(lists[2], "pokemon eevee"), lists[2]);
    }

    @Test
    void aBrokenSpawnersPokemonAreDiscardedAtTheNextSweep(@TempDir Path folder) throws Exception {
        // Three ticks give three eevees; the break leaves them for 96 ticks, and the sweep on the
        // following tick removes every Pokemon.
        String[] lists = listings(Console.run(folder, withSetup("tick 3", "break 2 64 2", "tick 96", "entities", "tick 1", "entities")));
        assertEquals(3, count(lists[1], "pokemon eevee"), lists[1]);
        assertEquals(0, count(lists[2], "pokemon"), lists[2]);
    }

    @Test
    void settingsComeBackAfterStopAndANewStart(@TempDir Path folder) throws Exception {
        // The second run uses the same folder, so it loads what the first saved on stop.
        Console.run(folder, withSetup("/kantospawners area set spawnrange 6", "/kantospawners area set minlevel 0", "stop"));
        String out = Console.run(folder, "op 2", "use 2 64 2", "draw editor.png");
        assertTrue(out.contains("field screen.kantospawners.spawn_range: 6"), out);
        // Levels stay within 1 to 100.
        assertTrue(out.contains("field screen.kantospawners.min_level: 1"), out);
        // spawn_delay 1 comes from SETUP's editor submit.
        assertTrue(out.contains("field screen.kantospawners.spawn_delay: 1"), out);
        assertTrue(out.contains("field screen.kantospawners.pokemon_list: eevee:1"), out);
    }
}
