/*
 * Static registry of plant species and of the seeds made by crossing two of them, filled by
 * build(). Lookups map an item stack to the species whose sources match it, write a species id
 * into a sample stack and read it back, and find a crossing by unordered species pair or by seed
 * item. Crossings hold the same species objects as the species list and compare them by identity,
 * so both lists are rebuilt together.
 */
package io.dallabex.emergingtechnology.recipes.genetics;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockFlower;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class GeneticsRecipes
{
    private static final String SPECIES_TAG = "Species";
    /**
     * Both lists are filled only by build(); every lookup scans them in insertion order and
     * returns the first match.
     */
    private static final List<PlantSpecies> species = new ArrayList<>();
    private static final List<PlantCrossing> crossings = new ArrayList<>();

    public static void build()
    {
        // Clearing lets build() rerun without duplicates; species kept from an earlier build then
        // no longer match the new crossings by identity.
        species.clear();
        crossings.clear();

        // Arguments are id, colour, display stack, then the sources used for matching; the display
        // only counts if repeated among the sources, as it is for every species here.
        PlantSpecies wheat = addSpecies(new PlantSpecies("wheat", 14597712, new ItemStack(Items.field_151015_O), new ItemStack(Items.field_151014_N), new ItemStack(Items.field_151015_O)));
        PlantSpecies apple = addSpecies(new PlantSpecies("apple", 13120045, new ItemStack(Items.field_151034_e), new ItemStack(Items.field_151034_e)));
        PlantSpecies melon = addSpecies(new PlantSpecies("melon", 15760012, new ItemStack(Items.field_151127_ba), new ItemStack(Items.field_151081_bc), new ItemStack(Items.field_151127_ba)));
        PlantSpecies pumpkin = addSpecies(new PlantSpecies("pumpkin", 15109150, new ItemStack(Blocks.field_150423_aK), new ItemStack(Items.field_151080_bb), new ItemStack(Blocks.field_150423_aK)));
        PlantSpecies sugarcane = addSpecies(new PlantSpecies("sugarcane", 10539620, new ItemStack(Items.field_151120_aE), new ItemStack(Items.field_151120_aE)));
        PlantSpecies lilypad = addSpecies(new PlantSpecies("lilypad", 2788462, new ItemStack(Blocks.field_150392_bi), new ItemStack(Blocks.field_150392_bi)));
        PlantSpecies potato = addSpecies(new PlantSpecies("potato", 12492910, new ItemStack(Items.field_151174_bG), new ItemStack(Items.field_151174_bG)));
        PlantSpecies allium = addSpecies(new PlantSpecies("allium", 11562718, flower(BlockFlower.EnumFlowerType.ALLIUM), flower(BlockFlower.EnumFlowerType.ALLIUM)));
        PlantSpecies poppy = addSpecies(new PlantSpecies("poppy", 16743002, flower(BlockFlower.EnumFlowerType.POPPY), flower(BlockFlower.EnumFlowerType.POPPY)));
        PlantSpecies vine = addSpecies(new PlantSpecies("vine", 4618280, new ItemStack(Blocks.field_150395_bd), new ItemStack(Blocks.field_150395_bd)));
        PlantSpecies netherwart = addSpecies(new PlantSpecies("netherwart", 9181744, new ItemStack(Items.field_151075_bm), new ItemStack(Items.field_151075_bm)));
        PlantSpecies tomato = addSpecies(new PlantSpecies("tomato", 15751720, new ItemStack(ModItems.tomato), new ItemStack(ModItems.tomato), new ItemStack(ModItems.tomatoseeds)));

        // Pairs are unordered: getCrossing(wheat, apple) also finds this first crossing, whose
        // tomato seeds are themselves a source of the tomato species.
        addCrossing(apple, wheat, ModItems.tomatoseeds);
        addCrossing(melon, pumpkin, ModItems.cucumberseeds);
        addCrossing(wheat, sugarcane, ModItems.cornseeds);
        addCrossing(wheat, lilypad, ModItems.riceseeds);
        addCrossing(potato, allium, ModItems.onionseeds);
        addCrossing(apple, poppy, ModItems.strawberryseeds);
        addCrossing(sugarcane, vine, ModItems.grapeseeds);
        addCrossing(tomato, netherwart, ModItems.chilipepperseeds);
    }

    /**
     * Count-1 flower stack whose metadata comes from the type, so allium and poppy differ only by
     * metadata when matched.
     */
    private static ItemStack flower(BlockFlower.EnumFlowerType type)
    {
        return new ItemStack(Blocks.field_150328_O, 1, type.func_176968_b());
    }

    private static PlantSpecies addSpecies(PlantSpecies plant)
    {
        species.add(plant);
        return plant;
    }

    private static void addCrossing(PlantSpecies first, PlantSpecies second, Item seed)
    {
        crossings.add(new PlantCrossing(first, second, new ItemStack(seed)));
    }

    /**
     * Read-only view of the live list, so it reflects later build() calls.
     */
    public static List<PlantSpecies> getAllSpecies()
    {
        return Collections.unmodifiableList(species);
    }

    /**
     * Case-sensitive id match; an unknown or null id gives null.
     */
    public static PlantSpecies getSpecies(String id)
    {
        for (PlantSpecies plant : species)
            if (plant.getId().equals(id))
                return plant;
        return null;
    }

    /**
     * First species with a matching source, e.g. tomato seeds give tomato; always null while the
     * sequencer is disabled, which makes isSequenceable false too.
     */
    public static PlantSpecies getSpeciesForPlant(ItemStack stack)
    {
        if (EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.disabled)
            return null;

        for (PlantSpecies plant : species)
            if (plant.matches(stack))
                return plant;
        return null;
    }

    public static boolean isSequenceable(ItemStack stack)
    {
        return getSpeciesForPlant(stack) != null;
    }

    /**
     * New sample stack whose fresh tag holds only the species id, read back by getSpeciesOfSample.
     */
    public static ItemStack getSample(PlantSpecies plant)
    {
        ItemStack stack = new ItemStack(ModItems.plantsample);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(SPECIES_TAG, plant.getId());
        stack.func_77982_d(tag);
        return stack;
    }

    /**
     * Needs a non-empty plant sample with a tag; the id then goes through getSpecies, so ids
     * absent from the current registry also give null.
     */
    public static PlantSpecies getSpeciesOfSample(ItemStack stack)
    {
        if (!StackHelper.isItemStackEmpty(stack) && stack.func_77973_b() == ModItems.plantsample && stack.func_77942_o())
            return getSpecies(stack.func_77978_p().func_74779_i(SPECIES_TAG));
        return null;
    }

    public static boolean isSample(ItemStack stack)
    {
        return getSpeciesOfSample(stack) != null;
    }

    public static List<PlantCrossing> getAllCrossings()
    {
        return Collections.unmodifiableList(crossings);
    }

    /**
     * Null for a missing species, the same species twice or a disabled crossbreeder; otherwise the
     * first crossing holding both, in either order.
     */
    public static PlantCrossing getCrossing(PlantSpecies a, PlantSpecies b)
    {
        if (a == null || b == null || a == b || EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER.disabled)
            return null;

        for (PlantCrossing crossing : crossings)
            if (crossing.matches(a, b))
                return crossing;
        return null;
    }

    /**
     * Compares items only, ignoring count, metadata and tags, and ignores the crossbreeder
     * setting.
     */
    public static PlantCrossing getCrossingForSeed(ItemStack seed)
    {
        if (StackHelper.isItemStackEmpty(seed))
            return null;

        for (PlantCrossing crossing : crossings)
            if (crossing.getOutput().func_77973_b() == seed.func_77973_b())
                return crossing;
        return null;
    }
}
