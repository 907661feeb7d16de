// Stand-in for Cobblemon (com.cobblemon.mod.common.entity.pokemon.PokemonEntity): a mob entity carrying species, level and shiny.
package com.cobblemon.mod.common.entity.pokemon;

import net.minecraft.class_1308;
import net.minecraft.class_1937;

public class PokemonEntity extends class_1308 {
    public final String species;
    public final int level;
    public final boolean shiny;
    public PokemonEntity(class_1937 world, String species, int level, boolean shiny) {
        super(world);
        this.species = species;
        this.level = level;
        this.shiny = shiny;
    }
}
