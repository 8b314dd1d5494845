// Stand-in for JEI's RecipeType.
package mezz.jei.api.recipe;
import net.minecraft.resources.*;
/**
 * JEI names these accessors getUid() and getRecipeClass().
 */
public record RecipeType<T>(Identifier uid, Class<? extends T> recipeClass) {
	public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
		return new RecipeType<>(Identifier.fromNamespaceAndPath(namespace, path), recipeClass);
	}
}
