// Stand-in for JEI's IRecipeRegistration.
package mezz.jei.api.registration;
import java.util.*;
import mezz.jei.api.recipe.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public interface IRecipeRegistration {
	<T> void addRecipes(RecipeType<T> type, List<T> recipes);
	void addItemStackInfo(List<ItemStack> stacks, Component... description);
}
