// Stand-in for JEI's IRecipeCategory.
package mezz.jei.api.recipe.category;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.recipe.*;
import net.minecraft.network.chat.*;
public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();
	Component getTitle();
	int getWidth();
	int getHeight();
	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
}
