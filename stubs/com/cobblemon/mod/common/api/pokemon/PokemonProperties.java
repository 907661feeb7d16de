// Stand-in for Cobblemon (com.cobblemon.mod.common.api.pokemon.PokemonProperties): only the members this mod calls.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import java.util.Locale;
import java.util.regex.Pattern;
import net.minecraft.class_1937;

/** A species with optional level and shininess, read from text such as "pikachu level=5 shiny=yes". */
public class PokemonProperties {
    public static final Companion Companion = new Companion();
    private String species;
    private Integer level;
    private Boolean shiny;
    public void setLevel(Integer level) { this.level = level; }
    public void setShiny(Boolean shiny) { this.shiny = shiny; }
    public PokemonEntity createEntity(class_1937 world) {
        return new PokemonEntity(world, species, level == null ? 1 : level, Boolean.TRUE.equals(shiny));
    }
    public static final class Companion {
        private Companion() { }
        /** The first bare token is the species; level and shiny are read from key-value tokens. */
        public PokemonProperties parse(String text, String delimiter, String assigner) {
            PokemonProperties properties = new PokemonProperties();
            for (String token : text.trim().split(Pattern.quote(delimiter))) {
                int at = token.indexOf(assigner);
                if (at < 0) {
                    if (properties.species == null && !token.isBlank()) { properties.species = token.toLowerCase(Locale.ROOT); }
                    continue;
                }
                String key = token.substring(0, at).toLowerCase(Locale.ROOT);
                String value = token.substring(at + assigner.length());
                if (key.equals("level") && value.matches("\\d{1,9}")) {
                    properties.level = Integer.valueOf(value);
                } else if (key.equals("shiny")) { properties.shiny = value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true"); }
            }
            return properties;
        }
    }
}
