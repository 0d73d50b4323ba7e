// Stand-in for Minecraft 1.12.2: what a block is made of.
package net.minecraft.block.material;

/**
 * Gives a material only a name, whether it blocks movement, and whether it is water or lava.
 * Minecraft's Material also carries a map colour and flags such as replaceable and flammable.
 */
public class Material {
    public static final Material field_151579_a = new Material("air", false);
    public static final Material field_151577_b = new Material("grass", true);
    public static final Material field_151578_c = new Material("ground", true);
    public static final Material field_151576_e = new Material("rock", true);
    public static final Material field_151573_f = new Material("iron", true);
    public static final Material field_151586_h = new Material("water", false);
    public static final Material field_151587_i = new Material("lava", false);
    public static final Material field_151585_k = new Material("plants", false);
    public static final Material field_151582_l = new Material("vine", false);
    public static final Material field_151581_o = new Material("fire", false);
    public static final Material field_151592_s = new Material("glass", true);
    public static final Material field_151588_w = new Material("ice", true);
    public static final Material field_151598_x = new Material("packed_ice", true);
    public static final Material field_151596_z = new Material("crafted_snow", true);
    public static final Material field_151572_C = new Material("gourd", true);

    private final String name;
    private final boolean solid;

    /** solid: whether it stops what moves (players, falling rain). */
    public Material(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    /** blocksMovement. */
    public boolean func_76230_c() {
        return solid;
    }

    /** isLiquid. */
    public boolean func_76224_d() {
        return this == field_151586_h || this == field_151587_i;
    }

    @Override
    public String toString() {
        return "Material{" + name + "}";
    }
}
