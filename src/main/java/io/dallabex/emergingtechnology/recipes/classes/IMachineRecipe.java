package io.dallabex.emergingtechnology.recipes.classes;

import net.minecraft.item.ItemStack;

/**
 * One input stack turned into one output stack.
 */
public interface IMachineRecipe
{
	ItemStack getInput();

	ItemStack getOutput();
}
