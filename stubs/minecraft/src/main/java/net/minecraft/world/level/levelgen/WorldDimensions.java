// Stand-in for Minecraft's WorldDimensions (the stand-in world is always one flat overworld).
package net.minecraft.world.level.levelgen;
public record WorldDimensions() {}
