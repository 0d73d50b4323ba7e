/*
 * Static list of mushroom farm recipes in which a culture input yields more of itself. build()
 * adds two fixed block cultures, optionally cultures from other mods, then applies removals queued
 * by removeByOutput; removeAll makes build() do nothing. Lookups return a copy of the output or
 * the empty stack.
 */
package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.recipes.RecipeBuilder;
import io.dallabex.emergingtechnology.recipes.classes.IMachineRecipe;
import io.dallabex.emergingtechnology.recipes.classes.SimpleRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class MushroomFarmRecipes
{
	private static List<IMachineRecipe> mushroomFarmRecipes = new ArrayList<IMachineRecipe>();
	private static boolean removedAll = false;
	private static List<ItemStack> recipesToRemove = new ArrayList<ItemStack>();
	
	public static List<IMachineRecipe> getRecipes()
	{
		return mushroomFarmRecipes;
	}
	
	public static void add(IMachineRecipe recipe)
	{
		mushroomFarmRecipes.add(recipe);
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
		if (StackHelper.isItemStackEmpty(itemStack)) return ItemStack.field_190927_a;
        ItemStack stack = RecipeBuilder.getOutputForItemStackFromRecipes(itemStack, getRecipes());
        return stack == null ? ItemStack.field_190927_a : stack.func_77946_l();
	}
	
	public static boolean isValidCulture(ItemStack itemStack)
	{
		return !StackHelper.isItemStackEmpty(getOutputByItemStack(itemStack));
	}
	
	public static void build()
	{
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.disabled || removedAll) return;
		// The configured yield is the output count, e.g. a yield of 3 turns one culture into a
		// stack of 3 of the same block.
		int yield = EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmYield;
		add(new SimpleRecipe(new ItemStack(Blocks.field_150337_Q, yield), new ItemStack(Blocks.field_150337_Q)));
		add(new SimpleRecipe(new ItemStack(Blocks.field_150338_P, yield), new ItemStack(Blocks.field_150338_P)));
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmOtherMods)
		{
			for (ItemStack culture : OtherMushrooms.get())
			{
				// Skips cultures the list already accepts, such as ones matching the fixed
				// recipes.
				if (!isValidCulture(culture))
				{
					// Separate copies for output and input, so setting the count on one leaves the
					// other and the shared culture stack untouched.
					ItemStack crop = culture.func_77946_l();
					crop.func_190920_e(yield);
					add(new SimpleRecipe(crop, culture.func_77946_l()));
				}
			}
		}
		// Removals come last so they also cover the other-mod cultures.
		for (ItemStack itemStack : recipesToRemove) {
			RecipeBuilder.removeRecipesByOutput(mushroomFarmRecipes, itemStack);
		}
	}
}
