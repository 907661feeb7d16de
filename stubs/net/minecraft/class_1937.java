// Stand-in for Minecraft 1.21.1's World: only the members called.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stores blocks, block entities (in chunks), tickers and entities. */
public abstract class class_1937 {
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    protected final Map<class_2338, class_5558<class_2586>> tickers = new LinkedHashMap<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    protected long time;
    /** One world serves both sides here, and it is the server's. */
    public boolean method_8608() { return false; }
    private class_2818 chunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL, key -> new class_2818());
    }
    private class_2818 chunk(class_2338 pos) { return chunk(pos.method_10263() >> 4, pos.method_10260() >> 4); }
    /** Chunks within 10 chunks of a player (a square) are loaded. */
    protected boolean isLoaded(int chunkX, int chunkZ) {
        return entities.stream().anyMatch(e -> e instanceof class_1657
                && Math.abs((class_3532.method_15357(e.method_23317()) >> 4) - chunkX) <= 10
                && Math.abs((class_3532.method_15357(e.method_23321()) >> 4) - chunkZ) <= 10);
    }
    /**
     * An unset position gives null here, whereas Minecraft gives the air state.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }
    public class_2586 method_8321(class_2338 pos) { return chunk(pos).method_12214().get(pos); }
    @SuppressWarnings("unchecked")
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        method_8650(pos, false);
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            chunk(pos).method_12214().put(pos, blockEntity);
            class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
            if (ticker != null) { tickers.put(pos, ticker); }
        }
        return true;
    }
    /**
     * Drops the entry instead of placing air and ignores the move flag.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        tickers.remove(pos);
        chunk(pos).method_12214().remove(pos);
        return blocks.remove(pos) != null;
    }
    /** No renderer listens in the stand-in. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { }
    public long method_8510() { return time; }
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) {
        return create || isLoaded(chunkX, chunkZ) ? chunk(chunkX, chunkZ) : null;
    }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    /**
     * The flag is ignored and spectators count too, whereas Minecraft leaves out spectators and,
     * when the flag is set, creative players.
     */
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double best = -1.0D;
        for (class_1297 entity : entities) {
            double distance = entity.method_5649(x, y, z);
            if (entity instanceof class_1657 player && (maxDistance < 0.0D || distance < maxDistance * maxDistance)
                    && (closest == null || distance < best)) {
                closest = player;
                best = distance;
            }
        }
        return closest;
    }
}
