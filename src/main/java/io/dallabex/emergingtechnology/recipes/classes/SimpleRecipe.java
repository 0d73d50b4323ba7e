/*
 * Holds a fixed pair of stacks and gives it equality and hashing that treat null and empty stacks
 * alike. The getters return the stored stacks as they are, without copying them.
 */
package io.dallabex.emergingtechnology.recipes.classes;

import java.util.Objects;

import net.minecraft.item.ItemStack;

/**
 * Two recipes are equal when their outputs and their inputs are the same stacks (item, metadata,
 * count and tag), so lists can drop duplicates with distinct().
 */
public class SimpleRecipe implements IMachineRecipe
{
	private final ItemStack output;
	private final ItemStack input;

	public SimpleRecipe(ItemStack output, ItemStack input)
	{
		this.output = output;
		this.input = input;
	}

	@Override
	public ItemStack getInput()
	{
		return this.input;
	}

	@Override
	public ItemStack getOutput()
	{
		return this.output;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;
		// Checks the exact class, so a subclass never equals a plain SimpleRecipe.
		if (other == null || other.getClass() != getClass()) return false;

		SimpleRecipe recipe = (SimpleRecipe) other;
		return sameStack(output, recipe.output) && sameStack(input, recipe.input);
	}

	@Override
	public int hashCode()
	{
		return 31 * stackHash(output) + stackHash(input);
	}

	private static boolean sameStack(ItemStack a, ItemStack b)
	{
		boolean aEmpty = a == null || a.func_190926_b();
		boolean bEmpty = b == null || b.func_190926_b();

		// Null and empty count as the same, so a recipe with a null input equals one with an empty
		// input.
		if (aEmpty || bEmpty) return aEmpty == bEmpty;

		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
				&& a.func_190916_E() == b.func_190916_E() && Objects.equals(a.func_77978_p(), b.func_77978_p());
	}

	private static int stackHash(ItemStack stack)
	{
		if (stack == null || stack.func_190926_b()) return 0;

		// The tag is left out of the hash. Equal recipes still hash alike, and tags only tell
		// recipes apart in equals.
		return Objects.hash(stack.func_77973_b(), stack.func_77960_j(), stack.func_190916_E());
	}
}
