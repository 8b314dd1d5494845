// Stand-in for Minecraft's WorldPresets.
package net.minecraft.world.level.levelgen.presets;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public final class WorldPresets {
	public static final ResourceKey<WorldPreset> FLAT = ResourceKey.create(Registries.WORLD_PRESET, Identifier.withDefaultNamespace("flat"));
	/**
	 * Registers FLAT alone, whereas Minecraft registers several presets here.
	 */
	public static void bootstrap(Registry<WorldPreset> registry) { Registry.register(registry, FLAT, new WorldPreset()); }
}
