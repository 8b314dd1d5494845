// Stand-in for JEI's RecipeTypes constants.
package mezz.jei.api.constants;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.vanilla.*;
public final class RecipeTypes {
	public static final RecipeType<IJeiIngredientInfoRecipe> INFORMATION = RecipeType.create("jei", "information", IJeiIngredientInfoRecipe.class);
}
