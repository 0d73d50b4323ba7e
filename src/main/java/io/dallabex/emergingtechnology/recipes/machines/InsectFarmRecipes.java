/*
 * Static list of insect farm recipes in which every feed item yields both insect meal and insect
 * frass. build() adds two recipes per feed, applies removals queued by removeByOutput and drops
 * duplicates; removeAll makes build() do nothing.
 */
package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.machines.InsectFarmHelper;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.recipes.RecipeBuilder;
import io.dallabex.emergingtechnology.recipes.classes.IMachineRecipe;
import io.dallabex.emergingtechnology.recipes.classes.SimpleRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public class InsectFarmRecipes
{
	private static List<IMachineRecipe> insectFarmRecipes = new ArrayList<IMachineRecipe>();
	private static boolean removedAll = false;
	private static List<ItemStack> recipesToRemove = new ArrayList<ItemStack>();

	public static List<IMachineRecipe> getRecipes()
	{
		return insectFarmRecipes;
	}
	
	public static void add(IMachineRecipe recipe)
	{
		insectFarmRecipes.add(recipe);
	}
	
	public static void removeAll()
	{
		removedAll = true;
	}


	public static ItemStack removeByOutput(ItemStack itemStack)
	{
		recipesToRemove.add(itemStack);
		return itemStack;
	}
	
	public static ItemStack getOutputByItemStack(ItemStack itemStack)
	{
        ItemStack stack = RecipeBuilder.getOutputForItemStackFromRecipes(itemStack, getRecipes());
		return stack  == null ? ItemStack.field_190927_a : stack.func_77946_l();
	}
	
	public static boolean isValidInput(ItemStack itemStack)
	{
		// Compares by reference with the empty constant that getOutputByItemStack returns when no
		// recipe matches; the input is not checked for emptiness first.
		return getOutputByItemStack(itemStack) != ItemStack.field_190927_a;
	}

	/**
	 * Returns the matching recipe itself, not a copy of its output.
	 */
	public static IMachineRecipe getRecipeByInputItemStack(ItemStack itemStack)
	{
		return RecipeBuilder.getMatchingRecipe(itemStack, getRecipes());
	}

	public static void build()
	{
		if (EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.disabled || removedAll) return;
		// Each feed gets two recipes with the same input, one per product, each with its own copy
		// of the feed stack.
		for (ItemStack feed : InsectFarmHelper.getFeedItems())
		{
			add(new SimpleRecipe(new ItemStack(ModItems.insectmeal), feed.func_77946_l()));
			add(new SimpleRecipe(new ItemStack(ModItems.insectfrass), feed.func_77946_l()));
		}
		for (ItemStack itemStack : recipesToRemove) {
			RecipeBuilder.removeRecipesByOutput(insectFarmRecipes, itemStack);
		}

		// The deduplicated list replaces the old one, so lists taken earlier from getRecipes() go
		// stale.
		insectFarmRecipes = insectFarmRecipes.stream().distinct().collect(Collectors.toList());
	}
}
