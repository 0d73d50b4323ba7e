// Stand-in for the JEI API: what a plugin registers (info pages here).
package mezz.jei.api;

import java.util.List;

import mezz.jei.api.recipe.IIngredientType;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    /** One info page for one ingredient; each key is a lang key of a paragraph. */
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, String... descriptionKeys);

    /** One info page shared by several ingredients. */
    <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, String... descriptionKeys);
}
