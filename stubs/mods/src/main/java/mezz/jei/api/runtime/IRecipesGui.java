// Stand-in for JEI's IRecipesGui.
package mezz.jei.api.runtime;
import java.util.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
public interface IRecipesGui {
	<T> void showRecipes(IRecipeCategory<T> category, List<T> recipes, List<IFocus<?>> focuses);
	void showTypes(List<RecipeType<?>> types);
}
