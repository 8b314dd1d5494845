// Stand-in for JEI's ITypedIngredient.
package mezz.jei.api.ingredients;
import java.util.*;
import net.minecraft.world.item.*;
public interface ITypedIngredient<T> {
	Optional<ItemStack> getItemStack();
}
