// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;
import java.util.*;
import net.minecraft.world.item.*;
public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder addItemStack(ItemStack stack);
	IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);
}
