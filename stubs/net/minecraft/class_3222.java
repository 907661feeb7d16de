// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: only the members called.
package net.minecraft;

import java.util.OptionalInt;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    /** Stands in for the server's operator list. */
    public int permissionLevel;
    private int screenHandlerSyncId;
    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.field_13995 = server;
    }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public boolean method_5687(int level) { return permissionLevel >= level; }
    public class_2168 method_5671() { return new class_2168(this); }
    /** Closes the screen whose handler the player may no longer use. */
    @Override public void method_5773() {
        if (field_7512 != null && !field_7512.method_7597(this)) { method_7346(); }
    }
    @Override @SuppressWarnings("unchecked")
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) { method_7346(); }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) { return OptionalInt.empty(); }
        field_7512 = handler;
        // The open-screen packet: the client builds its own handler from the opening data.
        Object data = ((ExtendedScreenHandlerFactory<?>) factory).getScreenOpeningData(this);
        class_3929.open(openOnClient((ExtendedScreenHandlerType<class_1703, Object>) handler.method_17358(), screenHandlerSyncId, data),
                factory.method_5476());
        return OptionalInt.of(screenHandlerSyncId);
    }
    private static <T extends class_1703, D> T openOnClient(ExtendedScreenHandlerType<T, D> type, int syncId, D data) {
        class_9129 buf = new class_9129();
        type.getPacketCodec().encode(buf, data);
        return type.create(syncId, class_310.method_1551().field_1724.method_31548(), type.getPacketCodec().decode(buf));
    }
    /** Also tells the client, whose screen closes. */
    @Override public void method_7346() {
        super.method_7346();
        class_310.method_1551().method_1507(null);
    }
}
