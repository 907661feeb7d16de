// Stand-in for Minecraft 1.21.1's WorldChunk: only the members called.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 extends class_2791 {
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
}
