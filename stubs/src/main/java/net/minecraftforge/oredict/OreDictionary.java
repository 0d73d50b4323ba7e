// Stand-in for Forge 1.12.2: the ore dictionary, shared names for interchangeable items
// (metadata WILDCARD_VALUE matches any metadata). Forge's vanilla glass entries are built in.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> NAMES = new ArrayList<String>();
    private static final Map<String, Integer> IDS = new HashMap<String, Integer>();
    private static final List<NonNullList<ItemStack>> ORES = new ArrayList<NonNullList<ItemStack>>();

    static {
        vanilla("blockGlass", "glass", 0);
        vanilla("blockGlass", "stained_glass", WILDCARD_VALUE);
        vanilla("paneGlass", "glass_pane", 0);
        vanilla("paneGlass", "stained_glass_pane", WILDCARD_VALUE);
    }

    private static void vanilla(String name, String item, int meta) {
        Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", item));
        if (found != null) {
            registerOre(name, new ItemStack(found, 1, meta));
        }
    }

    /** The id of an ore name, made on first use. */
    public static int getOreID(String name) {
        Integer id = IDS.get(name);
        if (id == null) {
            id = NAMES.size();
            NAMES.add(name);
            IDS.put(name, id);
            ORES.add(NonNullList.<ItemStack>func_191196_a());
        }
        return id;
    }

    /** The ids of every ore name that lists the stack's item and metadata. */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack.func_190926_b()) {
            return new int[0];
        }
        List<Integer> found = new ArrayList<Integer>();
        for (int id = 0; id < ORES.size(); id++) {
            for (ItemStack ore : ORES.get(id)) {
                if (itemMatches(ore, stack, false)) {
                    found.add(id);
                    break;
                }
            }
        }
        int[] ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = found.get(i);
        }
        return ids;
    }

    /** A read-only view of the stacks under the name; empty when unknown and not created. */
    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        if (!alwaysCreateEntry && !IDS.containsKey(name)) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(ORES.get(getOreID(name)));
    }

    /** Same item, and same metadata unless the target's is the wildcard (strict: exact only). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target.func_190926_b() || input.func_190926_b() || target.func_77973_b() != input.func_77973_b()) {
            return false;
        }
        return (target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j();
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore.func_190926_b()) {
            return;
        }
        ORES.get(getOreID(name)).add(ore.func_77946_l());
    }
}
