/*
 * Two parent species and the stack their crossing yields; getOutput hands out a copy, so callers
 * cannot change the stored stack through it.
 */
package io.dallabex.emergingtechnology.recipes.genetics;

import net.minecraft.item.ItemStack;

public class PlantCrossing
{
    private final PlantSpecies first;
    private final PlantSpecies second;
    private final ItemStack output;

    public PlantCrossing(PlantSpecies first, PlantSpecies second, ItemStack output)
    {
        this.first = first;
        this.second = second;
        this.output = output;
    }

    public PlantSpecies getFirst()
    {
        return this.first;
    }

    public PlantSpecies getSecond()
    {
        return this.second;
    }

    public ItemStack getOutput()
    {
        return this.output.func_77946_l();
    }

    public boolean matches(PlantSpecies a, PlantSpecies b)
    {
        // Species are compared by identity, and both argument orders count as the same pair.
        return (a == this.first && b == this.second) || (a == this.second && b == this.first);
    }
}
