// Stand-in for the JEI API: the ingredient type of item stacks.
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;
import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = new IIngredientType<ItemStack>() {
        @Override
        public Class<? extends ItemStack> getIngredientClass() {
            return ItemStack.class;
        }
    };

    private VanillaTypes() {
    }
}
