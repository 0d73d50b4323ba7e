// Stand-in for Minecraft 1.12.2: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material("air");
    public static final Material field_151577_b = new Material("grass");
    public static final Material field_151578_c = new Material("ground");
    public static final Material field_151576_e = new Material("rock");
    public static final Material field_151573_f = new Material("iron");
    public static final Material field_151586_h = new Material("water");
    public static final Material field_151587_i = new Material("lava");
    public static final Material field_151585_k = new Material("plants");
    public static final Material field_151582_l = new Material("vine");
    public static final Material field_151581_o = new Material("fire");
    public static final Material field_151592_s = new Material("glass");
    public static final Material field_151588_w = new Material("ice");
    public static final Material field_151598_x = new Material("packed_ice");
    public static final Material field_151596_z = new Material("crafted_snow");
    public static final Material field_151572_C = new Material("gourd");

    private final String name;

    public Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Material{" + name + "}";
    }
}
