/*
 * Species description holding an id, a colour, a display stack used for names, and source stacks
 * that decide through matches which items belong to the species.
 */
package io.dallabex.emergingtechnology.recipes.genetics;

import io.dallabex.emergingtechnology.helpers.StackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.oredict.OreDictionary;

public class PlantSpecies
{
    private final String id;
    private final int colour;
    private final ItemStack display;
    private final List<ItemStack> sources;

    /**
     * Empty sources are dropped and the rest kept in a read-only list; the display stack is
     * neither filtered nor added to the sources.
     */
    public PlantSpecies(String id, int colour, ItemStack display, ItemStack... sources)
    {
        this.id = id;
        this.colour = colour;
        this.display = display;

        List<ItemStack> list = new ArrayList<>();
        for (ItemStack source : sources)
            if (!StackHelper.isItemStackEmpty(source))
                list.add(source);
        this.sources = Collections.unmodifiableList(list);
    }

    public String getId()
    {
        return this.id;
    }

    public int getColour()
    {
        return this.colour;
    }

    public String getDisplayName()
    {
        return this.display.func_82833_r();
    }

    /**
     * Built from the display stack's translation key with ".name" appended.
     */
    public ITextComponent getNameComponent()
    {
        return new TextComponentTranslation(this.display.func_77977_a() + ".name");
    }

    public ItemStack getDisplayStack()
    {
        return this.display;
    }

    public List<ItemStack> getSources()
    {
        return this.sources;
    }

    /**
     * True when some source has the same item and either a wildcard metadata or the stack's
     * metadata; count and tags are ignored, and an empty stack never matches.
     */
    public boolean matches(ItemStack stack)
    {
        if (StackHelper.isItemStackEmpty(stack))
            return false;

        for (ItemStack source : this.sources)
            if (source.func_77973_b() == stack.func_77973_b() && (source.func_77960_j() == OreDictionary.WILDCARD_VALUE || source.func_77960_j() == stack.func_77960_j()))
                return true;

        return false;
    }
}
