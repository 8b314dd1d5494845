// Stand-in for JEI's IRecipeCategoriesLookup.
package mezz.jei.api.recipe;
import java.util.stream.*;
import mezz.jei.api.recipe.category.*;
public interface IRecipeCategoriesLookup {
	Stream<IRecipeCategory<?>> get();
}
