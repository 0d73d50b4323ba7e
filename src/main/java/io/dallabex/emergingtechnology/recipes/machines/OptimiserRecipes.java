package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.recipes.RecipeBuilder;
import io.dallabex.emergingtechnology.recipes.classes.OptimiserRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * The items an Optimiser takes as cores, and how many cores each one counts for.
 */
public class OptimiserRecipes
{
	private static List<OptimiserRecipe> optimiserRecipes = new ArrayList<OptimiserRecipe>();

	public static void add(OptimiserRecipe recipe)
	{
		optimiserRecipes.add(recipe);
	}

	/**
	 * The recipe for this item and metadata, or null when it is no core.
	 */
	public static OptimiserRecipe getOptimiserRecipeByInputItemStack(ItemStack itemStack)
	{
		if (StackHelper.isItemStackEmpty(itemStack)) return null;

		for (OptimiserRecipe recipe : optimiserRecipes)
		{
			if (RecipeBuilder.matches(recipe.getInput(), itemStack, true)) return recipe;
		}

		return null;
	}

	public static void build()
	{
		if (EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.disabled) return;

		add(new OptimiserRecipe(new ItemStack(Items.field_151137_ax), 1));
		add(new OptimiserRecipe(new ItemStack(Items.field_151114_aO), 2));
		add(new OptimiserRecipe(new ItemStack(Items.field_151045_i), 4));
	}
}
