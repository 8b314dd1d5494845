// Stand-in for Minecraft's PlacementInfo (recipe book placement; unused by the stand-in).
package net.minecraft.world.item.crafting;
public final class PlacementInfo {
	public static final PlacementInfo NOT_PLACEABLE = new PlacementInfo();
}
