/*
 * Drives the area command through the console and checks its counts, its updates limited by radius
 * and its error messages.
 */
package net.briretra.kantospawners;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    @Test
    void countsAndSetsTheLoadedSpawnersWithinTheRadius(@TempDir Path folder) throws Exception {
        // Three spawners sit at x 2, 100 and 200; only the first lies within radius 50, and a
        // count with no radius reports radius 128.
        String out = Console.run(folder, "op 2", "place 2 64 2", "place 100 64 0", "place 200 64 0",
                "/kantospawners area count 50", "/kantospawners area count", "/kantospawners area count 512",
                "/kantospawners area set spawn_delay 7 50", "/kantospawners area set bogus 1", "/kantospawners area set spawnrange abc",
                "/kantospawners area count 0", "use 2 64 2", "draw near.png", "use 100 64 0", "draw far.png");
        // 81, 289 and 441 chunks are 9 by 9, 17 by 17 and 21 by 21 squares, so radius 512 is cut
        // to the same ten-chunk reach that leaves x 200 out.
        assertTrue(out.contains("Found 1 loaded spawners within radius 50. Checked chunks: 81."), out);
        assertTrue(out.contains("Found 2 loaded spawners within radius 128. Checked chunks: 289."), out);
        // The spawner at x 200 lies in a chunk more than 10 chunks from the player, which is not loaded.
        assertTrue(out.contains("Found 2 loaded spawners within radius 512. Checked chunks: 441."), out);
        assertTrue(out.contains("Updated 1 of 1 loaded spawners within radius 50 with spawndelay=7."), out);
        // An unknown name fails outright, while a bad value for a known name is accepted by the
        // parser and updates no spawner.
        assertTrue(out.contains("error: [KantoSpawners] Invalid setting: bogus."), out);
        assertTrue(out.contains("Updated 0 of 2 loaded spawners within radius 128 with spawnrange=abc."), out);
        assertTrue(out.contains("error: Integer must not be less than 1, found 0"), out);
        // near holds everything before the second editor opened, so it carries the first spawner's
        // fields; the rest shows x 100 kept delay 200 outside radius 50.
        String near = out.substring(0, out.lastIndexOf("screen opened"));
        assertTrue(near.contains("field screen.kantospawners.spawn_delay: 7"), out);
        assertTrue(out.substring(out.lastIndexOf("screen opened")).contains("field screen.kantospawners.spawn_delay: 200"), out);
    }

    @Test
    void onlyAdminsGetTheCommandAndItsSuggestions(@TempDir Path folder) throws Exception {
        String out = Console.run(folder, "/kantospawners area count", "complete /kantospawners area set ", "op 2",
                "complete /kantospawners area set ", "complete /kantospawners area set max");
        assertTrue(out.startsWith("error: Unknown or incomplete command\nsuggestions: \n"), out);
        assertTrue(out.contains("suggestions: spawnrange spawndelay maxpokemoninrange maxpokemon minlevel maxlevel shinychance aggressive idlepause idlepauseseconds idlepauseticks\n"), out);
        assertTrue(out.contains("suggestions: maxpokemoninrange maxpokemon maxlevel\n"), out);
    }
}
