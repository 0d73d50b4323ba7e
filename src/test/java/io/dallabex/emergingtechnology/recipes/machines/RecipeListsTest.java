/*
 * Checks the default contents of four machine recipe lists, then rebuilds them after removals and
 * additions. rebuild clears every static non-final field of the four classes by reflection and
 * runs the queued calls. It then calls each class's build and the checks, and finally puts the
 * saved values back, so the lists other tests read keep their defaults.
 */
package io.dallabex.emergingtechnology.recipes.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.recipes.classes.SimpleRecipe;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

public class RecipeListsTest {

    /**
     * The classes whose static state rebuild clears and restores. A class added here is only
     * rebuilt if its build call is added to rebuild too.
     */
    private static final Class<?>[] LISTS = { DesalinatorRecipes.class, FungalRecipes.class, InsectFarmRecipes.class,
            MushroomFarmRecipes.class };

    /**
     * Item form of the block whose output the mushroom-farm removal targets, used afterwards to
     * look that recipe up.
     */
    private static final Item RED = Item.func_150898_a(Blocks.field_150337_Q);

    // Rebuilds the four lists from empty after the calls, then restores them.
    private static void rebuild(Runnable calls, Runnable check) throws Exception {
        Map<Field, Object> saved = new HashMap<>();
        try {
            for (Class<?> list : LISTS) {
                for (Field f : list.getDeclaredFields()) {
                    // Only static, non-final fields are swapped. Booleans become false, and every
                    // other such field is given a new empty ArrayList, so those fields must accept
                    // one or set throws.
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        saved.put(f, f.get(null));
                        f.set(null, f.getType() == boolean.class ? (Object) false : new ArrayList<>());
                    }
                }
            }
            // The calls run before build, so the queued removals and additions are in place when
            // build refills the lists.
            calls.run();
            DesalinatorRecipes.build();
            FungalRecipes.build();
            InsectFarmRecipes.build();
            MushroomFarmRecipes.build();
            check.run();
        } finally {
            // Runs even if a call, build or check throws. Only fields saved before the failure are
            // restored.
            for (Map.Entry<Field, Object> e : saved.entrySet()) {
                e.getKey().set(null, e.getValue());
            }
        }
    }

    @Test
    public void theFourListsHoldTheirDefaultsAndHonourRemovals() throws Exception {
        Host.boot();
        // Even an empty stack yields the desalinator's output.
        assertSame(ModItems.seasalt, DesalinatorRecipes.getOutputByItemStack(ItemStack.field_190927_a).func_77973_b());
        assertSame(ModItems.mycoprotein, FungalRecipes.getOutputByItemStack(new ItemStack(ModItems.shreddedplant)).func_77973_b());
        assertEquals(10, InsectFarmRecipes.getRecipes().size());
        // Red, brown and the other mod's mushroom.
        assertEquals(3, MushroomFarmRecipes.getRecipes().size());
        assertEquals(6, FungalRecipes.getRecipes().size());

        ItemStack apple = new ItemStack(Items.field_151034_e);
        rebuild(() -> {
            DesalinatorRecipes.removeByOutput(new ItemStack(ModItems.seasalt));
            // Added recipes outlive removeAll; a recipe added twice is kept once.
            FungalRecipes.removeAll();
            FungalRecipes.add(new SimpleRecipe(new ItemStack(ModItems.mycoprotein), apple));
            InsectFarmRecipes.removeByOutput(new ItemStack(ModItems.insectmeal));
            InsectFarmRecipes.add(new SimpleRecipe(new ItemStack(ModItems.insectfrass), apple));
            InsectFarmRecipes.add(new SimpleRecipe(new ItemStack(ModItems.insectfrass), apple.func_77946_l()));
            MushroomFarmRecipes.removeByOutput(new ItemStack(Blocks.field_150337_Q));
        }, () -> {
            // After the calls, desalinator is empty, and fungal holds only its one added recipe.
            // Insect farm goes from 10 to 6: 10 - 5 insectmeal recipes + 1 insectfrass recipe,
            // with the duplicate counted once. Mushroom farm goes from 3 to 2.
            assertTrue(DesalinatorRecipes.getRecipes().isEmpty());
            assertEquals(1, FungalRecipes.getRecipes().size());
            assertEquals(6, InsectFarmRecipes.getRecipes().size());
            assertEquals(2, MushroomFarmRecipes.getRecipes().size());
            // The lookup for the removed recipe gives an empty stack.
            assertTrue(MushroomFarmRecipes.getOutputByItemStack(new ItemStack(RED)).func_190926_b());
        });
    }
}
