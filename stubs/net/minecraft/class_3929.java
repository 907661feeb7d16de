// Stand-in for Minecraft 1.21.1's HandledScreens: only the members called.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + class_7923.field_41187.method_10221(type));
        }
    }
    /** The client's half of the open-screen packet: the provider makes the screen for the client's handler. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(T handler, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(handler.method_17358());
        // Minecraft logs a warning for an unknown screen handler type instead of printing to
        // standard output.
        if (provider == null) {
            System.out.println("error: no screen for " + class_7923.field_41187.method_10221(handler.method_17358()));
            return;
        }
        class_310 client = class_310.method_1551();
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
