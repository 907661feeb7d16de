/*
 * Checks the spawner editor end to end: an admin's edits, a rejected bad number, updates ignored
 * from a non-admin or a distant player, the screen closing by itself, and the round trip of both
 * packet codecs.
 */
package net.briretra.kantospawners;

import static net.briretra.kantospawners.Console.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import net.briretra.kantospawners.packet.custom.SyncSpawnerStateS2CPacket;
import net.briretra.kantospawners.packet.custom.UpdateSpawnerConfigC2SPacket;
import net.minecraft.class_2338;
import net.minecraft.class_9129;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditorTest {
    @Test
    void anAdminEditsTheSpawnerThroughTheScreen(@TempDir Path folder) throws Exception {
        String out = Console.run(folder, "op 2", "place 3 64 3", "use 3 64 3", "draw before.png", "type min_level 10",
                "type max_level 20", "type shiny_chance 0.5", "type pokemon_list pikachu level=5:3,eevee:1", "click is_aggressive",
                "click submit", "use 3 64 3", "draw after.png");
        // before ends at the submit click's select sound and after starts where the screen closed,
        // separating the two editor openings.
        String before = out.substring(0, out.indexOf("sound kantospawners:select"));
        String after = out.substring(out.indexOf("screen closed"));
        // The screen blurs the world behind it once a frame.
        assertFalse(out.contains("error"), out);
        assertTrue(before.contains("field screen.kantospawners.min_level: 5"), out);
        assertTrue(before.contains("field screen.kantospawners.shiny_chance: 0.001"), out);
        assertTrue(after.contains("field screen.kantospawners.min_level: 10"), out);
        assertTrue(after.contains("field screen.kantospawners.max_level: 20"), out);
        assertTrue(after.contains("field screen.kantospawners.shiny_chance: 0.5"), out);
        assertTrue(after.contains("pikachu level=5:3") && after.contains("eevee:1"), out);
        // The aggressive checkbox is drawn green once checked.
        assertEquals(0xFF00FF00, ImageIO.read(folder.resolve("after.png").toFile()).getRGB(262, 357));
    }

    @Test
    void aBadNumberPlaysTheErrorSoundAndSendsNothing(@TempDir Path folder) throws Exception {
        // Typing abc into spawn_delay makes the submit click fail with the error sound, so no
        // select sound plays.
        String out = Console.run(folder, "op 2", "place 3 64 3", "use 3 64 3", "type spawn_delay abc", "key 256", "click submit",
                "key 256", "use 3 64 3", "draw editor.png");
        assertTrue(out.indexOf("sound kantospawners:error") < out.indexOf("screen closed"), out);
        assertFalse(out.contains("sound kantospawners:select"), out);
        // Esc went to the focused field first; it closed the screen once the button had the focus.
        assertEquals(1, count(out, "screen closed"), out);
        // Reopening shows the default delay, so the server changed nothing.
        assertTrue(out.contains("field screen.kantospawners.spawn_delay: 200"), out);
    }

    @Test
    void updatesFromANonAdminOrFromTooFarChangeNothing(@TempDir Path folder) throws Exception {
        // The first use, before op 2, opens nothing; a submit after op 0 and one from 20 64 20 are
        // both ignored by the server.
        String out = Console.run(folder, "place 3 64 3", "use 3 64 3", "op 2", "use 3 64 3", "op 0", "type min_level 30",
                "click submit", "op 2", "use 3 64 3", "tp 20 64 20", "type min_level 40", "click submit", "tp 3 64 3",
                "use 3 64 3", "draw editor.png");
        // Four uses but three openings confirm the non-admin use was refused.
        assertEquals(3, count(out, "screen opened"), out);
        // min level still reads 5, neither 30 nor 40.
        assertTrue(out.contains("field screen.kantospawners.min_level: 5"), out);
    }

    @Test
    void theScreenClosesOnceThePlayerWalksAwayOrLosesAdmin(@TempDir Path folder) throws Exception {
        // The screen closes on the tick after walking to 20 64 20, and again on the tick after op
        // 0.
        String out = Console.run(folder, "op 2", "place 3 64 3", "use 3 64 3", "tick", "type min_level 6", "tp 20 64 20", "tick",
                "tp 3 64 3", "use 3 64 3", "op 0", "tick");
        assertFalse(out.contains("error"), out);
        assertEquals(2, count(out, "screen closed"), out);
        // The trailing close shows that losing admin shut the second opening.
        assertTrue(out.endsWith("screen closed: Cobble Spawner\n"), out);
    }

    @Test
    void bothCodecsCarryAPacketWithTwoSpeciesUnchanged() {
        Map<String, Integer> chances = Map.of("pikachu level=5", 3, "eevee", 1);
        class_2338 pos = new class_2338(-7, -60, 300000);
        // Negative x and y and a large z go through the same buffer as the settings.
        SyncSpawnerStateS2CPacket sync = new SyncSpawnerStateS2CPacket(
                new SyncSpawnerStateS2CPacket.BasicFields(pos, 5, 15, 0.25F, 8, 200, 4, true), chances);
        UpdateSpawnerConfigC2SPacket update = new UpdateSpawnerConfigC2SPacket(
                new UpdateSpawnerConfigC2SPacket.BasicFields(pos, 1, 100, 1.0F, 16, 20, 9, false), chances);
        // Both packets share one buffer and are decoded in the order written, so each codec must
        // read exactly the bytes it wrote.
        class_9129 buf = new class_9129();
        SyncSpawnerStateS2CPacket.CODEC.encode(buf, sync);
        UpdateSpawnerConfigC2SPacket.CODEC.encode(buf, update);
        assertEquals(sync, SyncSpawnerStateS2CPacket.CODEC.decode(buf));
        assertEquals(update, UpdateSpawnerConfigC2SPacket.CODEC.decode(buf));
    }
}
