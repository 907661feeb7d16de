package net.briretra.kantospawners.components;

import net.briretra.kantospawners.KantoSpawners;

public class KSDataComponentTypes {

    /**
     * No item or block reads or writes a data component, so none is registered; this only logs.
     */
    public static void registerDataComponentTypes() {
        KantoSpawners.LOGGER.info("Registering data component types for " + KantoSpawners.MOD_ID);
    }
}
