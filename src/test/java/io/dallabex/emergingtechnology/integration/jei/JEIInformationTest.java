/*
 * Boots the Host, which records what the JEI plugin registers, and compares the recorded info
 * pages with an expected map from item to translation key. Crop seeds and produce share the hybrid
 * key, the syringe has its own key, and the aquaponic parts share a third. Described items and
 * machine blocks get a key built from their registry path. Every recorded page's first key must
 * have a language line, every ingredient must be on exactly one page, and the blacklist must stay
 * empty.
 */
package io.dallabex.emergingtechnology.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

import org.junit.jupiter.api.Test;

import standin.Host;
import standin.JeiRecorder;

public class JEIInformationTest {

    @Test
    public void registeredThingsTheCodeNamesGetPages() {
        Host.boot();
        Map<Item, String> expected = new HashMap<Item, String>();
        for (Item hybrid : new Item[] { ModItems.tomatoseeds, ModItems.tomato, ModItems.cucumberseeds, ModItems.cucumber,
                ModItems.cornseeds, ModItems.corn, ModItems.riceseeds, ModItems.rice, ModItems.onionseeds, ModItems.onion,
                ModItems.strawberryseeds, ModItems.strawberry, ModItems.grapeseeds, ModItems.grapes,
                ModItems.chilipepperseeds, ModItems.chilipepper }) {
            expected.put(hybrid, "jei.emergingtechnology.hybrid");
        }
        expected.put(ModItems.emptysyringe, "jei.emergingtechnology.syringe");
        for (Block part : new Block[] { ModBlocks.aquaponic, ModBlocks.aquaponicbase, ModBlocks.aquaponicport,
                ModBlocks.aquaponicblock, ModBlocks.aquaponicglass }) {
            expected.put(Item.func_150898_a(part), "jei.emergingtechnology.aquaponic");
        }
        List<Item> described = new ArrayList<Item>(Arrays.asList(ModItems.insectlarvae, ModItems.seasalt, ModItems.analyzer));
        for (Block machine : new Block[] { ModBlocks.flywheel, ModBlocks.industrialflywheel, ModBlocks.industrialflywheelcasing,
                ModBlocks.industrialflywheelrotor, ModBlocks.industrialflywheelinput, ModBlocks.industrialflywheeloutput,
                ModBlocks.watercistern, ModBlocks.tank, ModBlocks.smartsorter, ModBlocks.speaker }) {
            described.add(Item.func_150898_a(machine));
        }
        for (Item item : described) {
            // Built from the item's registry path, so renaming a registry entry changes the key
            // the lang file must hold.
            expected.put(item, "info.emergingtechnology." + item.getRegistryName().func_110623_a() + ".description");
        }

        // Each on one page, none empty (JEI refuses an empty stack); none for the unset blocks.
        Map<Item, String> shown = new HashMap<Item, String>();
        for (JeiRecorder.Page page : Host.JEI.pages) {
            String key = page.keys.get(0);
            // A translation equal to its own key means the lang file has no line for it.
            assertNotEquals(key, I18n.func_74838_a(key), "no lang line");
            for (Object ingredient : page.ingredients) {
                // Map.put returns the previous value, so a non-null result means the item was
                // already shown on another page.
                assertEquals(null, shown.put(((ItemStack) ingredient).func_77973_b(), key));
            }
        }
        // Comparing whole maps also fails on any shown item that is not expected, or any expected
        // item with no page.
        assertEquals(expected, shown);
        // The fluid blocks are unset, so nothing is hidden.
        assertTrue(Host.JEI.blacklist.isEmpty());
    }
}
