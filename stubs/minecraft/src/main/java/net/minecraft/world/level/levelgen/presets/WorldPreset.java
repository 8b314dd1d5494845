// Stand-in for Minecraft's WorldPreset.
package net.minecraft.world.level.levelgen.presets;
import net.minecraft.world.level.levelgen.*;
public record WorldPreset() {
	/**
	 * Returns empty dimensions, whereas Minecraft builds them from the preset's data.
	 */
	public WorldDimensions createWorldDimensions() { return new WorldDimensions(); }
}
