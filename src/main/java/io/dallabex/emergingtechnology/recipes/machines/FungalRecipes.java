/*
 * Static list of fungal recipes; build() registers mycoprotein recipes for fixed inputs,
 * optionally for mushrooms from other mods, then applies removals queued by removeByOutput, while
 * removeAll only sets a flag that makes build() do nothing. Lookups return a copy of the output,
 * or the empty stack.
 */
package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.recipes.RecipeBuilder;
import io.dallabex.emergingtechnology.recipes.classes.IMachineRecipe;
import io.dallabex.emergingtechnology.recipes.classes.SimpleRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class FungalRecipes
{
	private static List<IMachineRecipe> fungalRecipes = new ArrayList<IMachineRecipe>();
	private static boolean removedAll = false;
	private static List<ItemStack> recipesToRemove = new ArrayList<ItemStack>();

	public static List<IMachineRecipe> getRecipes()
	{
		return fungalRecipes;
	}
	
	public static void add(IMachineRecipe recipe)
	{
		fungalRecipes.add(recipe);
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
		// Empty input returns the empty stack without searching; otherwise a missing recipe also
		// gives the empty stack.
		if (StackHelper.isItemStackEmpty(itemStack)) return ItemStack.field_190927_a;
        ItemStack stack = RecipeBuilder.getOutputForItemStackFromRecipes(itemStack, getRecipes());
        return stack == null ? ItemStack.field_190927_a : stack.func_77946_l();
	}
	
	/**
	 * An input is valid when its lookup yields a non-empty output.
	 */
	public static boolean isValidInput(ItemStack itemStack) {
		return !StackHelper.isItemStackEmpty(getOutputByItemStack(itemStack));
	}
	
	public static void build()
	{
		// A disabled module or removeAll skips the whole build, including queued removals.
		if (EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.disabled || removedAll) return;
		
		add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), new ItemStack(Blocks.field_150338_P)));
		add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), new ItemStack(Blocks.field_150337_Q)));
		add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), new ItemStack(ModItems.biomass)));
		add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), new ItemStack(ModItems.shreddedstarch)));
		add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), new ItemStack(ModItems.shreddedplant)));

		// Runs after the fixed recipes so that isValidInput sees them and a mushroom already
		// accepted is not added again.
		if (EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.fungalOtherMods)
		{
			for (ItemStack mushroom : OtherMushrooms.get())
			{
				if (!isValidInput(mushroom))
					add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), mushroom.func_77946_l()));
			}
		}
		
		// Removals come last so they also cover the other-mod recipes.
		for (ItemStack itemStack : recipesToRemove)
			RecipeBuilder.removeRecipesByOutput(fungalRecipes, itemStack);
	}
}
