package io.dallabex.emergingtechnology.helpers.machines;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Scores neighbouring blocks for heat and cold. Exact blocks are checked before materials, so a
 * listed block keeps its own score.
 */
public class ThermoelectricHelper {

    /**
     * Scans the six faces and totals up how hot and how cold they read.
     *
     * @return {heat, cold} where heat is the sum of every face's heat score
     * and cold is the sum of every face's cold score
     */
    public static int[] survey(World world, BlockPos pos) {

        // Each total runs from 0 to 12: six faces at most 2 each.
        int heat = 0;
        int cold = 0;

        for (EnumFacing facing : EnumFacing.field_82609_l) {

            BlockPos adjacent = pos.func_177972_a(facing);

            // Faces that are not loaded score zero.
            if (!world.func_175667_e(adjacent)) {
                continue;
            }

            IBlockState state = world.func_180495_p(adjacent);

            // A single block may score both heat and cold, and it counts toward both totals.
            heat += getHeat(state);
            cold += getCold(state);
        }

        return new int[] { heat, cold };
    }

    /** Usable units are limited by whichever of heat and cold is smaller. */
    public static int getUnits(int heat, int cold) {
        // Example: heat 5 and cold 3 give 3 units. Zero on either side gives 0.
        return Math.min(heat, cold);
    }

    /**
     * Heat score of a block: 2 for lava, 1 for other hot blocks, 0 otherwise.
     */
    public static int getHeat(IBlockState state) {

        Block block = state.func_177230_c();

        if (block == Blocks.field_150353_l || block == Blocks.field_150356_k) {
            return 2;
        }

        if (block == Blocks.field_189877_df || block == Blocks.field_150480_ab || block == Blocks.field_150470_am) {
            return 1;
        }

        Material material = state.func_185904_a();

        if (material == Material.field_151587_i) {
            return 2;
        }

        if (material == Material.field_151581_o) {
            return 1;
        }

        return 0;
    }

    /**
     * Cold score of a block: 2 for packed ice, 1 for other ice, snow and water, 0 otherwise.
     */
    public static int getCold(IBlockState state) {

        Block block = state.func_177230_c();

        if (block == Blocks.field_150403_cj) {
            return 2;
        }

        if (block == Blocks.field_150432_aD || block == Blocks.field_185778_de || block == Blocks.field_150433_aE) {
            return 1;
        }

        if (block == Blocks.field_150355_j || block == Blocks.field_150358_i) {
            return 1;
        }

        Material material = state.func_185904_a();

        if (material == Material.field_151598_x) {
            return 2;
        }

        if (material == Material.field_151588_w || material == Material.field_151596_z || material == Material.field_151586_h) {
            return 1;
        }

        return 0;
    }
}
