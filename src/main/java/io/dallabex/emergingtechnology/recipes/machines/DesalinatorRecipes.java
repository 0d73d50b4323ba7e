/*
 * Static list of desalinator recipes: add appends at once, while build() adds the sea salt recipe,
 * applies queued removals and drops duplicates. getOutputByItemStack looks an input up in the list
 * and returns a copy of the output, or the empty stack when none is found.
 */
package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.recipes.RecipeBuilder;
import io.dallabex.emergingtechnology.recipes.classes.IMachineRecipe;
import io.dallabex.emergingtechnology.recipes.classes.SimpleRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

/**
 * removeAll and removeByOutput only queue changes; they take effect when build() runs.
 */
public class DesalinatorRecipes
{
	private static List<IMachineRecipe> desalinatorRecipes = new ArrayList<IMachineRecipe>();
	private static boolean removedAll = false;
	private static List<ItemStack> recipesToRemove = new ArrayList<ItemStack>();

	public static List<IMachineRecipe> getRecipes()
	{
		return desalinatorRecipes;
	}
	
	public static void add(IMachineRecipe recipe)
	{
		desalinatorRecipes.add(recipe);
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
	
	public static void build()
	{
		// When disabled or after removeAll, build() returns before adding or removing anything, so
		// recipes already added through add remain.
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.DESALINATOR.disabled || removedAll) return;
		
		add(new SimpleRecipe(new ItemStack(ModItems.seasalt), ItemStack.field_190927_a));

		for (ItemStack itemStack : recipesToRemove) {
			RecipeBuilder.removeRecipesByOutput(desalinatorRecipes, itemStack);
		}

		// distinct keeps the first of each group of equal recipes; the list is replaced, so lists
		// obtained earlier from getRecipes() go stale.
		desalinatorRecipes = desalinatorRecipes.stream().distinct().collect(Collectors.toList());
	}
}
