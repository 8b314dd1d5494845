// Stand-in for JEI's IJeiRuntime.
package mezz.jei.api.runtime;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
public interface IJeiRuntime {
	IRecipeManager getRecipeManager();
	IIngredientManager getIngredientManager();
	IJeiHelpers getJeiHelpers();
	IRecipesGui getRecipesGui();
}
