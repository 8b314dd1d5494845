// Stand-in for JEI's IModPlugin.
package mezz.jei.api;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.resources.*;
public interface IModPlugin {
	Identifier getPluginUid();
	default void registerItemSubtypes(ISubtypeRegistration registration) {}
	default void registerExtraIngredients(IExtraIngredientRegistration registration) {}
	default void registerCategories(IRecipeCategoryRegistration registration) {}
	default void registerRecipes(IRecipeRegistration registration) {}
	default void onRuntimeAvailable(IJeiRuntime runtime) {}
	default void onRuntimeUnavailable() {}
}
