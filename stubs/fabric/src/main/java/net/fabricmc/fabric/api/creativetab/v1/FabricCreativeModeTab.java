// Stand-in for Fabric API's FabricCreativeModeTab.
package net.fabricmc.fabric.api.creativetab.v1;
import net.minecraft.world.item.*;
public interface FabricCreativeModeTab {
	static CreativeModeTab.Builder builder() { return CreativeModeTab.builder(); }
}
