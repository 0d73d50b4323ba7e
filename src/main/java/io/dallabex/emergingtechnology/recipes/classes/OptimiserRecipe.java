/*
 * Recipe pairing an input stack with a core count; SimpleRecipe gets the empty stack first and the
 * input second.
 */
package io.dallabex.emergingtechnology.recipes.classes;

import net.minecraft.item.ItemStack;

public class OptimiserRecipe extends SimpleRecipe
{
    private final int cores;

    public OptimiserRecipe(ItemStack input, int cores)
    {
        super(ItemStack.field_190927_a, input);
        this.cores = cores;
    }

    public int getCores()
    {
        return this.cores;
    }
}
