package io.dallabex.emergingtechnology.recipes.machines;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.helpers.StackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Finds the mushrooms that other mods add so the Mushroom Farm and the Fungal Bioreactor can
 * grow them too. Mushrooms are recognised by the block their item places and by the
 * {@code listAllmushroom} ore dictionary list.
 */
public final class OtherMushrooms {

    /** Name fragments that mark a plant's registry name as a mushroom or fungus. */
    private static final String[] NAMES = {"mush", "fung", "shroom"};

    /**
     * Filled on the first call to get() and reused afterwards, so mods must have registered their
     * items before that call.
     */
    private static List<ItemStack> found = null;

    private OtherMushrooms() {}

    /** @return the mushrooms other mods add that the Mushroom Farm and the Bioreactor can grow */
    public static List<ItemStack> get() {
        if (found == null) {
            // Wrapped so callers cannot change the shared cached list.
            found = Collections.unmodifiableList(find());
        }
        return found;
    }

    private static List<ItemStack> find() {
        List<ItemStack> mushrooms = new ArrayList<ItemStack>();

        // Items that place a mushroom, or a plant named like one
        for (Item item : ForgeRegistries.ITEMS) {
            // A mod's item that throws is treated as not a mushroom, so it cannot stop the scan.
            if (!isMushroomPlant(item)) {
                continue;
            }

            // Every variant of such an item is taken
            for (ItemStack variant : variantsOf(item)) {
                add(mushrooms, variant);
            }
        }

        // Then whatever a mod lists as a mushroom in the ore dictionary
        for (ItemStack ore : OreDictionary.getOres("listAllmushroom", false)) {

            // A wildcard entry stands for its item's base variant
            if (ore.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                // A wildcard has no concrete metadata, so meta 0 is stored, because matching
                // compares metadata exactly.
                add(mushrooms, new ItemStack(ore.func_77973_b(), 1, 0));
            } else {
                add(mushrooms, ore);
            }
        }

        // Metadata 0 is left out of the log line, e.g. "mod:cap, mod:cap:2".
        StringBuilder names = new StringBuilder();
        for (ItemStack mushroom : mushrooms) {
            names.append(names.length() == 0 ? "" : ", ")
                 .append(mushroom.func_77973_b().getRegistryName())
                 .append(mushroom.func_77960_j() == 0 ? "" : ":" + mushroom.func_77960_j());
        }

        EmergingTechnology.logger.info("Mushrooms from other mods for the Mushroom Farm and "
                + "Fungal Bioreactor ({}): {}", mushrooms.size(),
                names.length() == 0 ? "none" : names);

        return mushrooms;
    }

    private static List<ItemStack> variantsOf(Item item) {
        NonNullList<ItemStack> variants = NonNullList.func_191196_a();

        try {
            item.func_150895_a(CreativeTabs.field_78027_g, variants);
        } catch (RuntimeException | LinkageError e) {
            EmergingTechnology.logger.debug("{} would not list its variants: {}",
                    item.getRegistryName(), e.toString());
            variants.clear();
        }

        // Every matched item yields at least one entry, even if it lists no variants.
        if (variants.isEmpty()) {
            variants.add(new ItemStack(item));
        }

        return variants;
    }

    private static boolean isMushroomPlant(Item item) {
        try {
            return isMushroomBlock(item);
        } catch (RuntimeException | LinkageError e) {
            EmergingTechnology.logger.debug("Could not tell whether {} is a mushroom: {}",
                    item.getRegistryName(), e.toString());
            return false;
        }
    }

    private static boolean isMushroomBlock(Item item) {
        if (!(item instanceof ItemBlock)) {
            return false;
        }

        Block block = ((ItemBlock) item).func_179223_d();

        // Mushroom blocks count directly
        if (block instanceof BlockMushroom) {
            return true;
        }

        // Otherwise it has to be a plant whose registry name suggests a mushroom or fungus
        IBlockState state = block.func_176223_P();

        // A block counts as a plant if it is a bush, is plantable, or passes the material and
        // default-state check.
        boolean plant = block instanceof BlockBush || block instanceof IPlantable
                || (state.func_185904_a() == Material.field_151585_k && !state.func_185917_h());

        if (!plant) {
            return false;
        }

        ResourceLocation name = item.getRegistryName();
        if (name == null) {
            return false;
        }

        // Only the path is checked, so a namespace like "shroommod" does not make every block
        // match. Lower-casing lets "RedShroom" match "shroom".
        String path = name.func_110623_a().toLowerCase(Locale.ROOT);
        for (String part : NAMES) {
            if (path.contains(part)) {
                return true;
            }
        }

        return false;
    }

    private static void add(List<ItemStack> mushrooms, ItemStack stack) {
        // Empty stacks and the items of the two blocks in isVanilla are skipped.
        if (StackHelper.isItemStackEmpty(stack) || isVanilla(stack)) {
            return;
        }

        // Duplicates are judged by item and metadata, ignoring NBT. The first stack seen is kept,
        // so the registry scan wins over the ore dictionary.
        for (ItemStack known : mushrooms) {
            if (known.func_77973_b() == stack.func_77973_b() && known.func_77960_j() == stack.func_77960_j()) {
                return;
            }
        }

        // A count-1 copy is stored, so the list never holds the caller's stack itself.
        ItemStack single = stack.func_77946_l();
        single.func_190920_e(1);
        mushrooms.add(single);
    }

    private static boolean isVanilla(ItemStack stack) {
        return stack.func_77973_b() == Item.func_150898_a(Blocks.field_150337_Q)
                || stack.func_77973_b() == Item.func_150898_a(Blocks.field_150338_P);
    }
}
