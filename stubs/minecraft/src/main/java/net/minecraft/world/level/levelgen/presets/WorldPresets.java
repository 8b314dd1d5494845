// Stand-in for Minecraft's WorldPresets.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class WorldPresets {
    private WorldPresets() {}
    public static final ResourceKey<WorldPreset> NORMAL = ResourceKey.create(Registries.WORLD_PRESET, Identifier.withDefaultNamespace("normal"));
    public static final ResourceKey<WorldPreset> FLAT = ResourceKey.create(Registries.WORLD_PRESET, Identifier.withDefaultNamespace("flat"));
    // Fills a WORLD_PRESET registry (the host calls it when it builds the server's registries).
    public static void bootstrap(Registry<WorldPreset> registry) {
        Registry.register(registry, NORMAL, new WorldPreset("normal"));
        Registry.register(registry, FLAT, new WorldPreset("flat"));
    }
}
