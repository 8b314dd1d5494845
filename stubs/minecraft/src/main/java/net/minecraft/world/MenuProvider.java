// Stand-in for Minecraft's MenuProvider.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import org.jetbrains.annotations.*;
public interface MenuProvider {
	Component getDisplayName();
	@Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
