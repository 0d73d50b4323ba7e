// Stand-in for the JEI API: helpers handed to plugins.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public interface IJeiHelpers {
    IIngredientBlacklist getIngredientBlacklist();
}
