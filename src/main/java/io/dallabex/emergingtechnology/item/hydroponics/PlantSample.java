package io.dallabex.emergingtechnology.item.hydroponics;

import io.dallabex.emergingtechnology.item.ItemBase;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/**
 * A sequenced sample; the species is kept in the stack's tag (see GeneticsRecipes.getSample).
 */
public class PlantSample extends ItemBase {

    public PlantSample() {
        super("plantsample");
    }

    /** "Plant Sample (Wheat)"; a sample of no known species keeps the plain name. */
    @Override
    public String func_77653_i(ItemStack stack) {
        PlantSpecies species = GeneticsRecipes.getSpeciesOfSample(stack);

        if (species == null) {
            return super.func_77653_i(stack);
        }

        return I18n.func_74837_a("item.emergingtechnology.plantsample.species", species.getDisplayName());
    }
}
