// Stand-in for the JEI API: ingredients JEI hides from its list.
package mezz.jei.api.ingredients;

public interface IIngredientBlacklist {
    <V> void addIngredientToBlacklist(V ingredient);
}
