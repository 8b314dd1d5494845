// Stand-in for Minecraft's WorldOpenFlows (every world is the flat one).
package net.minecraft.client.gui.screens.worldselection;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.*;
public class WorldOpenFlows {
	private final Minecraft minecraft;
	public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }
	public void createFreshLevel(String name, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensions, Screen parent) {
		MappedRegistry<WorldPreset> presets = new MappedRegistry<>(Registries.WORLD_PRESET);
		WorldPresets.bootstrap(presets);
		dimensions.apply(RegistryAccess.of(List.of(presets)));
		// The name, options, parent and computed dimensions are ignored; every call starts the
		// same flat server.
		minecraft.startIntegratedServer(settings);
	}
}
