// Stand-in for Minecraft 1.12.2: the vanilla blocks the project names, registered in ForgeRegistries.BLOCKS.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Only some vanilla blocks are declared here, unlike Minecraft's Blocks, which names every vanilla
 * block.
 */
public class Blocks {
    public static final Block field_150350_a = make("air", "air", new Clear(Material.field_151579_a));
    public static final Block field_150348_b = make("stone", "stone", new Block(Material.field_151576_e));
    public static final Block field_150349_c = make("grass", "grass", new Block(Material.field_151577_b));
    public static final Block field_150346_d = make("dirt", "dirt", new Block(Material.field_151578_c));
    public static final Block field_150458_ak = make("farmland", "farmland", new Block(Material.field_151578_c));
    public static final Block field_150359_w = make("glass", "glass", new Clear(Material.field_151592_s));
    public static final Block field_150355_j = make("water", "water", new Clear(Material.field_151586_h));
    public static final Block field_150358_i = make("flowing_water", "water", new Clear(Material.field_151586_h));
    public static final Block field_150353_l = make("lava", "lava", new Clear(Material.field_151587_i));
    public static final Block field_150356_k = make("flowing_lava", "lava", new Clear(Material.field_151587_i));
    public static final Block field_150480_ab = make("fire", "fire", new Clear(Material.field_151581_o));
    public static final Block field_150432_aD = make("ice", "ice", new Clear(Material.field_151588_w));
    public static final Block field_150403_cj = make("packed_ice", "icePacked", new Block(Material.field_151598_x));
    public static final Block field_185778_de = make("frosted_ice", "frostedIce", new Clear(Material.field_151588_w));
    public static final Block field_150433_aE = make("snow", "snow", new Block(Material.field_151596_z));
    public static final Block field_189877_df = make("magma", "magma", new Block(Material.field_151576_e));
    public static final Block field_150470_am = make("lit_furnace", "furnace", new Block(Material.field_151576_e));
    public static final Block field_150328_O = make("red_flower", "flower2", new BlockFlower());
    public static final Block field_150338_P = make("brown_mushroom", "mushroom", new BlockMushroom());
    public static final Block field_150337_Q = make("red_mushroom", "mushroom", new BlockMushroom());
    public static final Block field_150392_bi = make("waterlily", "waterlily", new BlockBush());
    public static final Block field_150395_bd = make("vine", "vine", new Clear(Material.field_151582_l));
    public static final Block field_150423_aK = make("pumpkin", "pumpkin", new Block(Material.field_151572_C));

    /**
     * Each block is built and registered here, whereas Minecraft registers vanilla blocks in
     * Block.registerBlocks and Blocks only looks them up by name.
     */
    private static Block make(String id, String unlocalizedName, Block block) {
        block.setRegistryName("minecraft", id);
        block.func_149663_c(unlocalizedName);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    /** A block light and sight pass through (air, liquids, glass, ice, fire, vines). */
    private static class Clear extends Block {
        Clear(Material material) {
            super(material);
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }
    }
}
