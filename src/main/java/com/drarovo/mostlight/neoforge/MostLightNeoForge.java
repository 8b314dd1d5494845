/*
 * Mod entry point that wires the mod into NeoForge as it is constructed. It registers the common
 * config spec, runs the shared initialisation and attaches every deferred register to the mod bus.
 * It then adds three listeners that fire later: common setup (Create compat), server start
 * (WorldEdit compat) and command registration. Each compat hook runs only when its mod is loaded.
 */
package com.drarovo.mostlight.neoforge;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.compat.CreateCompat;
import com.drarovo.mostlight.compat.WorldEditCompat;
import com.drarovo.mostlight.debug.DebugCommand;
import com.drarovo.mostlight.neoforge.platform.NeoForgeConfig;
import com.drarovo.mostlight.neoforge.platform.NeoForgeRegistrar;
import com.drarovo.mostlight.showcase.ShowcaseCommand;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

/** NeoForge mod entry: sets up config, registrations, compat and commands. */
@Mod("mostlight")
public class MostLightNeoForge {

    public MostLightNeoForge(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, NeoForgeConfig.SPEC);
        MostLight.init();

        // Attaches only registrars created before this call, including any made during
        // MostLight.init() above; a registrar created later would never reach the bus.
        NeoForgeRegistrar.registerAll(modBus);

        modBus.addListener((FMLCommonSetupEvent event) -> {
            if (ModList.get().isLoaded("create")) {
                // enqueueWork defers the Create hook to the main thread instead of running it on
                // the parallel setup worker.
                event.enqueueWork(CreateCompat::register);
            }
        });

        NeoForge.EVENT_BUS.addListener((ServerStartedEvent event) -> {
            if (ModList.get().isLoaded("worldedit")) {
                WorldEditCompat.register();
            }
        });

        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> {
            DebugCommand.register(event.getDispatcher());
            ShowcaseCommand.register(event.getDispatcher());
        });
    }
}
