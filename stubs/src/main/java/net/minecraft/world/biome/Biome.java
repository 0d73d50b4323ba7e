// Stand-in for Minecraft 1.12.2: a biome with its rainfall (humidity).
package net.minecraft.world.biome;

public class Biome {
    private final String name;
    private final float rainfall;
    private final boolean rain;
    private final boolean snow;

    /** rain: whether it rains here at all; snow: whether it snows rather than rains. */
    public Biome(String name, float rainfall, boolean rain, boolean snow) {
        this.name = name;
        this.rainfall = rainfall;
        this.rain = rain;
        this.snow = snow;
    }

    /** getRainfall: 0 (dry) to 1 (wet). */
    public float func_76727_i() {
        return rainfall;
    }

    /** canRain: rain falls here (not snow). */
    public boolean func_76738_d() {
        return rain && !snow;
    }

    @Override
    public String toString() {
        return "Biome{" + name + "}";
    }
}
