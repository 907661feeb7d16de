// Stand-in for Minecraft 1.21.1's ServerWorld: only the members called.
package net.minecraft;

import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    /** One server tick: time, entities, the tickers of block entities in loaded chunks, then END_WORLD_TICK. */
    public void tick() {
        time++;
        List.copyOf(entities).forEach(class_1297::method_5773);
        for (Map.Entry<class_2338, class_5558<class_2586>> entry : List.copyOf(tickers.entrySet())) {
            class_2338 pos = entry.getKey();
            if (isLoaded(pos.method_10263() >> 4, pos.method_10260() >> 4)) { entry.getValue().tick(this, pos, method_8320(pos), method_8321(pos)); }
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
        entities.removeIf(entity -> !entity.method_5805());
    }
}
