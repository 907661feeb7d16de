// Stand-in game console: does the host's part for the stand-ins in stubs/ (loads the mod through fabric.mod.json, keeps one world and one player, reads verbs from standard input).
package console;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class GameConsole {
    private static final Path SAVE = Path.of("kantospawners-save.dat");
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(new MinecraftServer(), world);
    private final class_310 client = class_310.method_1551();
    public static void main(String[] args) throws Exception {
        new GameConsole().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }
    private void run(BufferedReader in) throws Exception {
        System.setProperty("java.awt.headless", "true");
        JsonObject mod = readJson("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only plain class-name strings are handled here; Fabric Loader also accepts entrypoint
        // objects with an adapter and value, and getAsString rejects those with an exception.
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        // Only the en_us language file is read, so keys from any other language file stay unset.
        readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")
                .entrySet().forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        // Listeners are called once, before the save is loaded, and get null where the game
        // supplies a registry access.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
        player.method_5814(0.5D, 64.0D, 0.5D);
        world.method_8649(player);
        client.field_1724 = new class_746(world, player);
        load();
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("stop")) {
                save();
                return;
            }
            try {
                handle(line);
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            } catch (RuntimeException e) { System.out.println("error: " + e); }
        }
    }
    private void handle(String line) throws Exception {
        String[] words = line.trim().split(" +", 3);
        switch (words[0]) {
            case "" -> { }
            case "complete" -> System.out.println("suggestions: " + String.join(" ", dispatcher.getCompletionSuggestions(
                    dispatcher.parse(line.substring(line.indexOf("complete") + 9).replaceFirst("^/", ""), player.method_5671())).join().getList()));
            case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
            case "tp" -> player.method_5814(number(line, 1), number(line, 2), number(line, 3));
            case "place" -> world.method_8652(pos(line), class_7923.field_41175.method_10223(class_2960.method_60655("kantospawners", "cobblespawner")).method_9564(), 3);
            case "break" -> world.method_8650(pos(line), false);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) { world.tick(); }
            }
            case "use" -> {
                class_2338 pos = pos(line);
                class_2680 state = world.method_8320(pos);
                if (state != null) { state.method_55781(world, player, new class_3965(pos)); }
            }
            case "type" -> {
                class_342 field = (class_342) widget(words[1]);
                screen().method_25395(field);
                field.method_1852(words.length > 2 ? words[2] : "");
            }
            case "click" -> {
                class_339 widget = widget(words[1]);
                screen().method_25402(widget.method_46426() + widget.method_25368() / 2.0D, widget.method_46427() + widget.method_25364() / 2.0D, 0);
            }
            case "key" -> screen().method_25404(Integer.parseInt(words[1]), 0, 0);
            case "draw" -> draw(words[1]);
            case "entities" -> world.entities.stream().filter(class_1297::method_5805).forEach(this::printEntity);
            case "registries" -> printRegistries();
            default -> {
                if (!line.trim().startsWith("/")) { throw new IllegalArgumentException("unknown verb " + words[0]); }
                dispatcher.execute(line.trim().substring(1), player.method_5671());
            }
        }
    }
    private static double number(String line, int index) { return Double.parseDouble(line.trim().split(" +")[index]); }
    private static class_2338 pos(String line) {
        return new class_2338((int) Math.floor(number(line, 1)), (int) Math.floor(number(line, 2)), (int) Math.floor(number(line, 3)));
    }
    private static String key(class_339 widget) { return widget.method_25369() instanceof class_5250 text && text.key != null ? text.key : ""; }
    private class_437 screen() {
        if (client.field_1755 == null) { throw new IllegalStateException("no screen is open"); }
        return client.field_1755;
    }
    private class_339 widget(String key) {
        for (class_364 child : screen().method_25396()) {
            if (child instanceof class_339 widget && key(widget).endsWith(key)) { return widget; }
        }
        throw new IllegalArgumentException("no widget " + key);
    }
    private void draw(String file) throws IOException {
        class_437 screen = screen();
        class_332 context = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25394(context, 0, 0, 0.0F);
        ImageIO.write(context.image, "png", new File(file));
        context.drawn.forEach(System.out::println);
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_342 field) { System.out.println("field " + key(field) + ": " + field.method_1882()); }
        }
    }
    private void printEntity(class_1297 entity) {
        String at = String.format(Locale.ROOT, "at %.1f %.1f %.1f", entity.method_23317(), entity.method_23318(), entity.method_23321());
        if (entity instanceof PokemonEntity pokemon) {
            System.out.println("pokemon " + pokemon.species + " level " + pokemon.level + " shiny " + pokemon.shiny + " " + at
                    + " target " + (pokemon.method_5968() == player ? "player" : "none"));
        } else { System.out.println("player " + at); }
    }
    private void printRegistries() {
        Map<String, class_2378<?>> registries = Map.of("block", class_7923.field_41175, "item", class_7923.field_41178,
                "block_entity_type", class_7923.field_41181, "screen_handler", class_7923.field_41187,
                "sound_event", class_7923.field_41172, "item_group", class_7923.field_44687);
        registries.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(e ->
                System.out.println(e.getKey() + ": " + e.getValue().method_10235().stream().map(Object::toString).sorted().collect(Collectors.joining(" "))));
        for (class_2960 id : class_7923.field_44687.method_10235()) {
            class_1761 group = class_7923.field_44687.method_10223(id);
            group.method_47306(new class_1761.class_8128());
            System.out.println("item group " + id + " \"" + group.method_7737().getString() + "\" icon "
                    + class_7923.field_41178.method_10221(group.method_7747().method_7909()) + " entries "
                    + group.method_47313().stream().map(class_1799::method_7909).map(class_7923.field_41178::method_10221).map(Object::toString).collect(Collectors.joining(" ")));
        }
    }
    /** Each block with its id, position and block entity NBT. */
    private void save() throws IOException {
        // The world is written with Java object serialization, not the game's region files: a
        // count, then the block id namespace, the path, the packed position and the block entity
        // NBT for each block, and load reads them back in that order.
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(SAVE))) {
            out.writeInt(world.blocks.size());
            for (Map.Entry<class_2338, class_2680> entry : world.blocks.entrySet()) {
                class_2960 id = class_7923.field_41175.method_10221(entry.getValue().method_26204());
                class_2586 blockEntity = world.method_8321(entry.getKey());
                out.writeUTF(id.method_12836());
                out.writeUTF(id.method_12832());
                out.writeLong(entry.getKey().method_10063());
                out.writeObject(blockEntity == null ? null : blockEntity.method_38244(null));
            }
        }
        System.out.println("saved " + world.blocks.size() + " blocks");
    }
    private void load() throws IOException, ClassNotFoundException {
        if (!Files.exists(SAVE)) { return; }
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(SAVE))) {
            for (int count = in.readInt(); count > 0; count--) {
                class_2960 id = class_2960.method_60655(in.readUTF(), in.readUTF());
                class_2338 pos = class_2338.method_10092(in.readLong());
                class_2487 nbt = (class_2487) in.readObject();
                world.method_8652(pos, class_7923.field_41175.method_10223(id).method_9564(), 3);
                if (nbt != null) { world.method_8321(pos).method_58690(nbt, null); }
            }
        }
    }
    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = GameConsole.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) { throw new IOException("missing resource " + resource); }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
