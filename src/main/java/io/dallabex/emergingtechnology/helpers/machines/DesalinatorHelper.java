/*
 * Decides whether a desalinator position may run: canOperate requires both a biome match and
 * enough qualifying blocks in a small square around the position. The config's biome requirement
 * flag makes both checks pass at once. The block scan skips positions that fail the world's
 * func_175667_e check.
 */
package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class DesalinatorHelper {

	/**
	 * Count at which hasSeawater stops scanning and succeeds: 8 of the 25 cells it checks.
	 */
	private static final int MINIMUM_WATER_BLOCKS = 8;

	/**
	 * Returns true if position is in a beach or ocean biome
	 */
	public static boolean isInValidBiome(World world, BlockPos pos) {
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.DESALINATOR.biomeRequirementDisabled) {
			return true;
		}

		Biome biome = world.func_180494_b(pos);

		return (biome == Biomes.field_76787_r) || (biome == Biomes.field_76771_b) || (biome == Biomes.field_150575_M)
				|| (biome == Biomes.field_76776_l) || (biome == Biomes.field_150577_O)
				|| (biome == Biomes.field_150576_N);
	}

	/**
	 * Scans the 5 by 5 square on the same layer centred on pos (offsets -2 to +2 in x and z, pos
	 * included). It counts the cells isWater accepts and returns true as soon as the count reaches
	 * MINIMUM_WATER_BLOCKS, or false after all 25.
	 */
	public static boolean hasSeawater(World world, BlockPos pos) {
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.DESALINATOR.biomeRequirementDisabled) {
			return true;
		}

		BlockPos startPos = pos.func_177982_a(-2, 0, -2);

		int waterBlockCount = 0;

		for (int x = 0; x < 5; x++) {
			for (int z = 0; z < 5; z++) {
				BlockPos position = startPos.func_177982_a(x, 0, z);

				// Cells that fail this check are skipped, not counted.
				if (world.func_175667_e(position)) {
					if (isWater(world, position)) {
						waterBlockCount += 1;

						if (waterBlockCount >= MINIMUM_WATER_BLOCKS) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Returns true if biome matches and 8 water blocks are nearby
	 */
	public static boolean canOperate(World world, BlockPos pos) {
		// The && evaluates the biome test first, so the 25-cell scan runs only when that test
		// passes.
		return isInValidBiome(world, pos) && hasSeawater(world, pos);
	}

	private static boolean isWater(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		// Compares the block by identity against two block types; other state properties are
		// ignored.
		return (block == Blocks.field_150355_j || block == Blocks.field_150358_i);
	}
}
