// Stand-in for JEI's IIngredientManager.
package mezz.jei.api.runtime;
import java.util.*;
import net.minecraft.world.item.*;
public interface IIngredientManager {
	Collection<ItemStack> getAllItemStacks();
}
