package net.briretra.kantospawners.sound;

import net.briretra.kantospawners.KantoSpawners;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * All sounds are registered when this class is first loaded, through the static field
 * initializers.
 */
public class KantoSpawnerSounds {

    // Register sounds
    public static final class_3414 ERROR = registerSoundEvents("error");
    public static final class_3414 PURCHASE_SUCCESSFUL = registerSoundEvents("purchase_successful");
    public static final class_3414 BLOCK = registerSoundEvents("block");
    public static final class_3414 CUT = registerSoundEvents("cut");
    public static final class_3414 SELECT = registerSoundEvents("select");
    public static final class_3414 STRENGTH = registerSoundEvents("strength");


    // This method registers a sound event based on the name of the sound
    private static class_3414 registerSoundEvents(String name) {
        // The same id, kantospawners:name, is used as both the registry key and the sound event's
        // own id.
        return class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("kantospawners", name),
                class_3414.method_47908(class_2960.method_60655("kantospawners", name)));
    }

    // This method ensures the sounds are registered during the initialization phase
    public static void registerSounds() {
        KantoSpawners.LOGGER.info("Registering sounds for kantospawners");
    }
}
