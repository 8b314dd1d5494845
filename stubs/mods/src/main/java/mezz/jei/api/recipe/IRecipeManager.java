// Stand-in for JEI's IRecipeManager.
package mezz.jei.api.recipe;
import mezz.jei.api.recipe.category.*;
public interface IRecipeManager {
	IRecipeCategoriesLookup createRecipeCategoryLookup();
	<T> IRecipeLookup<T> createRecipeLookup(RecipeType<T> type);
	<T> IRecipeCategory<T> getRecipeCategory(RecipeType<T> type);
}
