/*
 * Holds colony arithmetic and input checks for an insect farm, reading its limits from the
 * synthetics module config on each call. Colony values are plain ints owned by the caller:
 * addToColony caps the result at the maximum, and removeFromColony floors it at zero. Both return
 * a new value. canProduce and canProduceLarvae compare a colony against config thresholds.
 */
package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InsectFarmHelper {

	/**
	 * Builds a fresh list of new stacks on every call, so each isValidFeed check rebuilds it too.
	 */
	public static List<ItemStack> getFeedItems() {
		return new ArrayList<ItemStack>(
				Arrays.asList(
						new ItemStack(ModItems.shreddedplant),
						new ItemStack(ModItems.shreddedstarch),
						new ItemStack(ModItems.shreddedpaper),
						new ItemStack(ModItems.biomass),
						new ItemStack(Items.field_151078_bh)));
	}

	/**
	 * Rejects empty stacks first, then compares only the stack's Item, so count is ignored.
	 */
	public static boolean isValidFeed(ItemStack itemStack) {
		if (StackHelper.isItemStackEmpty(itemStack)) {
			return false;
		}

		Item item = itemStack.func_77973_b();

		for (ItemStack feed : getFeedItems()) {
			if (feed.func_77973_b() == item) {
				return true;
			}
		}

		return false;
	}

	public static boolean isValidLarvae(ItemStack itemStack) {
		if (StackHelper.isItemStackEmpty(itemStack)) {
			return false;
		}

		Item item = itemStack.func_77973_b();

		if (item == ModItems.insectlarvae) {
			return true;
		}

		return false;
	}

	public static int getMaximumColony() {
		return EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmMaximumColony;
	}

	public static int getProductionThreshold() {
		return EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmProductionThreshold;
	}

	public static boolean canProduceLarvae(int colony) {
		int threshold = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmLarvaeThreshold;
		int max = InsectFarmHelper.getMaximumColony();
		// The larvae threshold is capped at the maximum colony, so a full colony can still
		// qualify: threshold 500 with max 200 requires 200.
		return colony >= ((threshold > max) ? max : threshold);
	}

	public static boolean canProduce(int colony) {
		return colony >= InsectFarmHelper.getProductionThreshold();
	}

	/**
	 * Example: colony 180 plus 50, with max 200, gives 200.
	 */
	public static int addToColony(int colony, int amount) {
		int result = colony + amount;
		int max = InsectFarmHelper.getMaximumColony();

		if (result > max) {
			result = max;
		}

		return result;
	}

	/**
	 * Example: colony 5 minus 8 gives 0.
	 */
	public static int removeFromColony(int colony, int amount) {
		int result = colony - amount;

		if (result < 0) {
			result = 0;
		}

		return result;
	}
}
