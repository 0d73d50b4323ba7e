/*
 * Connects optimisers to the tiles lying in straight lines from a position, for each facing in
 * EnumFacing.field_82609_l. pushPacketsToAdjacentMachines merges a packet into every
 * IOptimisableTile it finds. getBoostsAt works the other way, merging the boosts of every boosting
 * OptimiserTileEntity into one new packet. Both skip positions that fail func_175667_e and share
 * the config range.
 */
package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.machines.classes.tile.IOptimisableTile;
import io.dallabex.emergingtechnology.machines.optimiser.OptimiserTileEntity;
import io.dallabex.emergingtechnology.recipes.classes.OptimiserRecipe;
import io.dallabex.emergingtechnology.recipes.machines.OptimiserRecipes;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class OptimiserHelper {

	public static void pushPacketsToAdjacentMachines(World world, BlockPos pos, OptimiserPacket packet) {
		for (EnumFacing facing : EnumFacing.field_82609_l) {
			// Distances run from 1 to range minus 1, so a range of 4 reaches 3 blocks in each
			// direction and a range of 1 reaches none. The origin itself is never visited.
			for (int i = 1; i < EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.range; i++) {
				BlockPos target = pos.func_177967_a(facing, i);

				if (world.func_175667_e(target)) {
					TileEntity tile = world.func_175625_s(target);

					if (tile != null && tile instanceof IOptimisableTile) {
						IOptimisableTile machine = (IOptimisableTile)tile;

						machine.getPacket().merge(packet);
					}
				}
			}
		}
	}

	public static OptimiserPacket getBoostsAt(World world, BlockPos pos) {
		OptimiserPacket boosts = new OptimiserPacket();

		for (EnumFacing facing : EnumFacing.field_82609_l) {
			for (int i = 1; i < EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.range; i++) {
				BlockPos source = pos.func_177967_a(facing, i);

				if (world.func_175667_e(source)) {
					TileEntity tile = world.func_175625_s(source);

					// instanceof also rules out null, and a tile that is not boosting adds
					// nothing.
					if (tile instanceof OptimiserTileEntity) {
						if (((OptimiserTileEntity) tile).isBoosting()) {
							boosts.merge(((OptimiserTileEntity) tile).getBoosts());
						}
					}
				}
			}
		}

		return boosts;
	}

	/**
	 * Returns 0 for a null or empty stack, or for one with no matching recipe. Otherwise it
	 * returns that recipe's core count.
	 */
	public static int getCoresFromItemStack(ItemStack itemStack) {
		if (itemStack == null || itemStack.func_190926_b()) {
			return 0;
		}

		OptimiserRecipe recipe = OptimiserRecipes.getOptimiserRecipeByInputItemStack(itemStack);

		if (recipe == null) {
			return 0;
		}

		return recipe.getCores();
	}
}
