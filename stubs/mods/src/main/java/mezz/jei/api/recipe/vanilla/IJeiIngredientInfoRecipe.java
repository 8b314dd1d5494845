// Stand-in for JEI's IJeiIngredientInfoRecipe (an information page).
package mezz.jei.api.recipe.vanilla;
import java.util.*;
import mezz.jei.api.ingredients.*;
public interface IJeiIngredientInfoRecipe {
	List<ITypedIngredient<?>> getIngredients();
}
