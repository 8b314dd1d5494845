// Stand-in for JEI's IFocus.
package mezz.jei.api.recipe;
import mezz.jei.api.ingredients.*;
public interface IFocus<V> {
	RecipeIngredientRole getRole();
	ITypedIngredient<V> getTypedValue();
}
