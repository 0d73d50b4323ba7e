// Stand-in for the JEI API: a kind of ingredient (items, fluids...).
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
