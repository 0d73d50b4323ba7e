// Stand-in for Minecraft 1.12.2: the vanilla biomes the project names, with their rainfall.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

/**
 * Only eight vanilla biomes are declared here, unlike Minecraft's Biomes, which holds every
 * vanilla biome.
 */
public class Biomes {
    public static final Biome field_76771_b = new Biome("Ocean", 0.5F, true, false);
    public static final Biome field_76772_c = new Biome("Plains", 0.4F, true, false);
    public static final Biome field_76769_d = new Biome("Desert", 0.0F, false, false);
    public static final Biome field_76776_l = new Biome("FrozenOcean", 0.5F, true, true);
    public static final Biome field_76787_r = new Biome("Beach", 0.4F, true, false);
    public static final Biome field_150575_M = new Biome("Deep Ocean", 0.5F, true, false);
    public static final Biome field_150576_N = new Biome("Stone Beach", 0.3F, true, false);
    public static final Biome field_150577_O = new Biome("Cold Beach", 0.3F, true, true);
}
