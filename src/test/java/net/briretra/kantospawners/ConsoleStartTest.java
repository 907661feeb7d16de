/*
 * Starts the console and checks that the registries, the item group and the editor screen are in
 * place and that the editor draws.
 */
package net.briretra.kantospawners;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleStartTest {
    @Test
    void bothEntrypointsRegisterTheirParts(@TempDir Path folder) throws Exception {
        // op 2 comes before use, since only admins open the editor.
        String out = Console.run(folder, "registries", "op 2", "place 0 64 0", "use 0 64 0");
        assertTrue(out.contains("block: kantospawners:cobblespawner"), out);
        assertTrue(out.contains("item: kantospawners:cobblespawner"), out);
        assertTrue(out.contains("block_entity_type: kantospawners:cobble_spawner_be"), out);
        assertTrue(out.contains("item group kantospawners:kantospawners \"KantoSpawners\" icon kantospawners:cobblespawner entries kantospawners:cobblespawner"), out);
        // The client entrypoint bound the editor screen to its handler type.
        assertTrue(out.contains("screen opened: Cobble Spawner"), out);
    }

    @Test
    void editorDrawsWithItsTextureAndATranslationForEachKey(@TempDir Path folder) throws Exception {
        String out = Console.run(folder, "op 2", "place 0 64 0", "use 0 64 0", "draw editor.png");
        assertTrue(out.contains("texture kantospawners:textures/gui/spawner_editor.png"), out);
        assertTrue(out.contains("text \"Cobble Spawner Editor\""), out);
        // No missing texture and no drawn text starting with a raw screen.kantospawners key means
        // each key found a translation.
        assertFalse(out.contains("missing texture"), out);
        assertFalse(out.contains("text \"screen.kantospawners"), out);
        // A non-empty image file shows the draw command wrote its output.
        assertTrue(Files.size(folder.resolve("editor.png")) > 0);
    }
}
