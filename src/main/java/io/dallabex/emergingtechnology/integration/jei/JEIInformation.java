/*
 * Attaches in-game info text to this mod's items and blocks through the JEI mod registry, and
 * hides two fluid blocks from JEI's ingredient list. register is the single entry point: it runs
 * three grouping methods that build translation keys from the shared prefix and suffix constants,
 * then the hiding step. The helpers block and item wrap a block or item in an ItemStack and attach
 * a key. block skips blocks with no item form and item skips null items, so those entries add
 * nothing instead of failing.
 */
package io.dallabex.emergingtechnology.integration.jei;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.item.synthetics.SyringeItemBase;
import io.dallabex.emergingtechnology.providers.ModTissueProvider;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModRegistry;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A private constructor keeps this a holder of static registration code that is never
 * instantiated.
 */
public final class JEIInformation {

    /**
     * Prefix for keys shared by several entries, e.g. JEI + "syringe" gives
     * "jei.emergingtechnology.syringe".
     */
    private static final String JEI = "jei.emergingtechnology.";
    /**
     * INFO + name + DESCRIPTION forms one key per entry, so "solar" becomes
     * "info.emergingtechnology.solar.description".
     */
    private static final String INFO = "info.emergingtechnology.";
    private static final String DESCRIPTION = ".description";

    private JEIInformation() {
    }

    public static void register(final IModRegistry registry) {
        registerOrigins(registry);
        registerMultiblocks(registry);
        registerMachines(registry);
        hideFluidBlocks(registry);
    }

    private static void registerOrigins(final IModRegistry registry) {
        // The list form of addIngredientInfo attaches one key to every stack in the list, so the
        // empty syringe and each syringe in ModTissueProvider.modSyringes share one page. If
        // modSyringes is empty, only the empty syringe is listed.
        List<ItemStack> syringes = new ArrayList<ItemStack>();
        syringes.add(new ItemStack(ModItems.emptysyringe));
        for (SyringeItemBase syringe : ModTissueProvider.modSyringes) {
            syringes.add(new ItemStack(syringe));
        }
        registry.addIngredientInfo(syringes, VanillaTypes.ITEM, JEI + "syringe");

        // Seeds and their crops are listed in pairs, but each is registered on its own, all with
        // the same "hybrid" key.
        Item[] hybrids = new Item[] {
                ModItems.tomatoseeds, ModItems.tomato,
                ModItems.cucumberseeds, ModItems.cucumber,
                ModItems.cornseeds, ModItems.corn,
                ModItems.riceseeds, ModItems.rice,
                ModItems.onionseeds, ModItems.onion,
                ModItems.strawberryseeds, ModItems.strawberry,
                ModItems.grapeseeds, ModItems.grapes,
                ModItems.chilipepperseeds, ModItems.chilipepper
        };
        // Going through item() means a null entry in the array is skipped rather than wrapped in
        // an ItemStack.
        for (Item hybrid : hybrids) {
            item(registry, hybrid, JEI + "hybrid");
        }

        // The three polluted blocks share one key, and block() drops any that has no item form.
        block(registry, ModBlocks.polluteddirt, JEI + "polluted");
        block(registry, ModBlocks.pollutedsand, JEI + "polluted");
        block(registry, ModBlocks.pollutedgravel, JEI + "polluted");

        item(registry, ModItems.insectlarvae, INFO + "insectlarvae" + DESCRIPTION);
        item(registry, ModItems.seasalt, INFO + "seasalt" + DESCRIPTION);
    }

    private static void registerMultiblocks(final IModRegistry registry) {
        // The five aquaponic tank parts share one page like the syringes, but these stacks are
        // built straight from the blocks with no item-form check.
        List<ItemStack> tank = new ArrayList<ItemStack>();
        for (Block block : new Block[] {
                ModBlocks.aquaponic, ModBlocks.aquaponicbase, ModBlocks.aquaponicport,
                ModBlocks.aquaponicblock, ModBlocks.aquaponicglass
        }) {
            tank.add(new ItemStack(block));
        }
        registry.addIngredientInfo(tank, VanillaTypes.ITEM, JEI + "aquaponic");
        describe(registry, ModBlocks.industrialflywheel, "industrialflywheel");
        describe(registry, ModBlocks.industrialflywheelcasing, "industrialflywheelcasing");
        describe(registry, ModBlocks.industrialflywheelrotor, "industrialflywheelrotor");
        describe(registry, ModBlocks.industrialflywheelinput, "industrialflywheelinput");
        describe(registry, ModBlocks.industrialflywheeloutput, "industrialflywheeloutput");
        describe(registry, ModBlocks.industrialcollector, "industrialcollector");
        describe(registry, ModBlocks.industrialhopper, "industrialhopper");
    }

    private static void registerMachines(final IModRegistry registry) {
        describe(registry, ModBlocks.solar, "solar");
        describe(registry, ModBlocks.solarglass, "solarglass");
        describe(registry, ModBlocks.wind, "wind");
        // The key differs from the field name here: tidalgenerator uses "tidal", giving
        // "info.emergingtechnology.tidal.description".
        describe(registry, ModBlocks.tidalgenerator, "tidal");
        describe(registry, ModBlocks.piezoelectric, "piezoelectric");
        describe(registry, ModBlocks.thermoelectric, "thermoelectric");
        describe(registry, ModBlocks.battery, "battery");
        describe(registry, ModBlocks.flywheel, "flywheel");
        describe(registry, ModBlocks.watercistern, "watercistern");
        describe(registry, ModBlocks.filler, "filler");
        describe(registry, ModBlocks.atmospheric, "atmospheric");
        describe(registry, ModBlocks.tank, "tank");
        describe(registry, ModBlocks.harvester, "harvester");
        describe(registry, ModBlocks.smartsorter, "smartsorter");
        describe(registry, ModBlocks.speaker, "speaker");
        // The analyzer is an item, so it goes through item() rather than describe().
        item(registry, ModItems.analyzer, INFO + "analyzer" + DESCRIPTION);
    }

    private static void hideFluidBlocks(final IModRegistry registry) {
        IIngredientBlacklist blacklist = registry.getJeiHelpers().getIngredientBlacklist();
        // Blacklisting removes the stack from JEI's ingredient list display.
        for (Block block : new Block[] { ModBlocks.carbondioxideblock, ModBlocks.nutrientblock }) {
            // Blocks without an item form map to air and are skipped
            Item item = Item.func_150898_a(block);
            if (item != Items.field_190931_a) {
                blacklist.addIngredientToBlacklist(new ItemStack(item));
            }
        }
    }

    /**
     * Shorthand for block() with the INFO + name + DESCRIPTION key, e.g. "wind" gives
     * "info.emergingtechnology.wind.description".
     */
    private static void describe(final IModRegistry registry, final Block block, final String name) {
        block(registry, block, INFO + name + DESCRIPTION);
    }

    private static void block(final IModRegistry registry, final Block block, final String key) {
        // The block is converted to its item before a stack is built. If the result equals the
        // value checked on the next line, the entry is skipped silently and no info page is
        // attached.
        Item item = Item.func_150898_a(block);
        if (item != Items.field_190931_a) {
            registry.addIngredientInfo(new ItemStack(item), VanillaTypes.ITEM, key);
        }
    }

    private static void item(final IModRegistry registry, final Item item, final String key) {
        // A null item is the only case skipped; any non-null item is registered with its key.
        if (item != null) {
            registry.addIngredientInfo(new ItemStack(item), VanillaTypes.ITEM, key);
        }
    }

}
