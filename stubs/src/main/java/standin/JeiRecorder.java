// Stand-in for JEI's side: records what plugins register so a run can read it.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.recipe.IIngredientType;
import net.minecraft.item.ItemStack;

/**
 * Records info pages and hidden ingredients in public lists that a run can read, serving itself as
 * registry, helpers and blacklist; both add methods throw on null or empty-stack ingredients, info
 * also on wrong-class ones, before storing.
 */
public class JeiRecorder implements IModRegistry, IJeiHelpers, IIngredientBlacklist {

    /** One info page: the ingredients it is shown for and its lang keys. */
    public static final class Page {
        public final List<Object> ingredients;
        public final List<String> keys;

        Page(List<?> ingredients, String[] keys) {
            this.ingredients = Collections.unmodifiableList(new ArrayList<Object>(ingredients));
            this.keys = Collections.unmodifiableList(Arrays.asList(keys.clone()));
        }
    }

    public final List<Page> pages = new ArrayList<Page>();
    public final List<Object> blacklist = new ArrayList<Object>();

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IIngredientBlacklist getIngredientBlacklist() {
        return this;
    }

    @Override
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, String... descriptionKeys) {
        addIngredientInfo(Collections.singletonList(ingredient), type, descriptionKeys);
    }

    @Override
    public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, String... descriptionKeys) {
        for (T t : ingredients) {
            if (t == null || !type.getIngredientClass().isInstance(t) || empty(t)) {
                throw new IllegalArgumentException("no " + type.getIngredientClass().getSimpleName() + " to show: " + t);
            }
        }
        pages.add(new Page(ingredients, descriptionKeys));
    }

    /** JEI takes no empty stack as an ingredient. */
    private static boolean empty(Object ingredient) {
        return ingredient instanceof ItemStack && ((ItemStack) ingredient).func_190926_b();
    }

    @Override
    public <V> void addIngredientToBlacklist(V ingredient) {
        if (ingredient == null || empty(ingredient)) {
            throw new IllegalArgumentException("no ingredient to hide: " + ingredient);
        }
        blacklist.add(ingredient);
    }
}
