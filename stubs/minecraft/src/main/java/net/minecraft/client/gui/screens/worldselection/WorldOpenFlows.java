// Stand-in for Minecraft's WorldOpenFlows (every world is the flat one).
package net.minecraft.client.gui.screens.worldselection;

import java.util.List;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }
    public void createFreshLevel(String name, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensions, Screen parent) {
        MappedRegistry<WorldPreset> presets = new MappedRegistry<>(Registries.WORLD_PRESET);
        WorldPresets.bootstrap(presets);
        dimensions.apply(RegistryAccess.of(List.of(presets)));
        minecraft.startIntegratedServer(settings);
    }
}
