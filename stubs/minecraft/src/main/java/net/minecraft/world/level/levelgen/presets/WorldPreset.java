// Stand-in for Minecraft's WorldPreset.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.world.level.levelgen.WorldDimensions;

public record WorldPreset(String generator) {
    public WorldDimensions createWorldDimensions() { return new WorldDimensions(generator); }
}
