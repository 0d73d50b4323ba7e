package io.dallabex.emergingtechnology.recipes;

import io.dallabex.emergingtechnology.recipes.classes.IMachineRecipe;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Lookups and removals shared by the machine recipe lists.
 */
public class RecipeBuilder
{
	/**
	 * The first recipe whose input is the given stack's item and metadata (a wildcard input
	 * metadata takes any), or null. Counts and tags are not compared; an empty stack matches a
	 * recipe with an empty input.
	 */
	public static IMachineRecipe getMatchingRecipe(ItemStack itemStack, List<IMachineRecipe> recipes)
	{
		if (recipes == null) return null;

		for (IMachineRecipe recipe : recipes)
		{
			if (recipe != null && matches(recipe.getInput(), itemStack, true)) return recipe;
		}

		return null;
	}

	/**
	 * The output of the matching recipe (the stored stack itself, callers copy it), or null.
	 */
	public static ItemStack getOutputForItemStackFromRecipes(ItemStack itemStack, List<IMachineRecipe> recipes)
	{
		IMachineRecipe recipe = getMatchingRecipe(itemStack, recipes);

		return recipe == null ? null : recipe.getOutput();
	}

	/**
	 * Removes every recipe whose output is the given stack's item and metadata.
	 */
	public static void removeRecipesByOutput(List<IMachineRecipe> recipes, ItemStack output)
	{
		recipes.removeIf(recipe -> matches(recipe.getOutput(), output, false));
	}

	/**
	 * Same item and metadata; empty matches empty only.
	 */
	public static boolean matches(ItemStack pattern, ItemStack stack, boolean allowWildcard)
	{
		boolean patternEmpty = pattern == null || pattern.func_190926_b();
		boolean stackEmpty = stack == null || stack.func_190926_b();

		if (patternEmpty || stackEmpty) return patternEmpty == stackEmpty;

		if (pattern.func_77973_b() != stack.func_77973_b()) return false;

		return (allowWildcard && pattern.func_77960_j() == OreDictionary.WILDCARD_VALUE)
				|| pattern.func_77960_j() == stack.func_77960_j();
	}
}
