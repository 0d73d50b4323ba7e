package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class IndustrialCollectorHelper {

	/**
	 * Returns true if collector is in a beach or ocean biome
	 */
	public static boolean isInValidBiome(World world, BlockPos pos) {
		if (EmergingTechnologyConfig.POLYMERS_MODULE.INDUSTRIALCOLLECTOR.biomeRequirementDisabled) {
			return true;
		}

		Biome biome = world.func_180494_b(pos);

		return (biome == Biomes.field_76771_b) || (biome == Biomes.field_150575_M) || (biome == Biomes.field_76776_l)
				|| (biome == Biomes.field_76787_r) || (biome == Biomes.field_150577_O)
				|| (biome == Biomes.field_150576_N);
	}

	/**
	 * Returns true if there are 8 ModBlocks.industrialhopper around the collector
	 */
	public static boolean isValidMultiblockStructure(World world, BlockPos pos) {
		// Every neighbour must pass the world check; one failing neighbour fails the whole
		// structure, unlike the water scan, which skips such cells.
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {

				// Skip the centre cell, which is the collector itself.
				if (x != 0 || z != 0) {
					BlockPos position = pos.func_177982_a(x, 0, z);

					if (!world.func_175667_e(position)) {
						return false;
					}

					if (world.func_180495_p(position).func_177230_c() != ModBlocks.industrialhopper) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Checks if there is enough water around the collector
	 */
	public static boolean isFloatingInWater(World world, BlockPos pos) {
		// Water directly above means the collector is submerged, not floating
		if (world.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_150355_j) {
			return false;
		}

		// With a configured value of 0 or less, one water block is still needed, because the count
		// is compared only after a match.
		int required = EmergingTechnologyConfig.POLYMERS_MODULE.INDUSTRIALCOLLECTOR.minimumWaterBlocks;
		int waterBlockCount = 0;

		// Corner offset (-3, 0, -3) with a 7x7 loop covers -3..+3 around pos, 49 cells including
		// pos, at the same height.
		BlockPos startPos = pos.func_177982_a(-3, 0, -3);

		for (int x = 0; x < 7; x++) {
			for (int z = 0; z < 7; z++) {
				BlockPos position = startPos.func_177982_a(x, 0, z);

				if (world.func_175667_e(position)) {
					if (isWater(world.func_180495_p(position))) {
						waterBlockCount += 1;

						if (waterBlockCount >= required) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Returns true if biome matches, modules are in position and enough water
	 * blocks are nearby
	 */
	public static boolean canOperate(World world, BlockPos pos) {
		// The structure is checked first, so a missing hopper skips the biome and water scans.
		return isValidMultiblockStructure(world, pos) && isInValidBiome(world, pos) && isFloatingInWater(world, pos);
	}

	private static boolean isWater(IBlockState state) {
		Block block = state.func_177230_c();

		return (block == Blocks.field_150355_j || block == Blocks.field_150358_i);
	}

}
