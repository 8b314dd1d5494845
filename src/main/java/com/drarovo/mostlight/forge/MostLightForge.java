/*
 * Forge constructs this entry point while loading the mod. It then registers the common config,
 * the network channel, the shared initialisation and every deferred register, in that order. It
 * also adds listeners for the optional Create and WorldEdit hooks and for the debug and showcase
 * commands.
 */
package com.drarovo.mostlight.forge;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.compat.CreateCompat;
import com.drarovo.mostlight.compat.WorldEditCompat;
import com.drarovo.mostlight.debug.DebugCommand;
import com.drarovo.mostlight.forge.platform.ForgeConfig;
import com.drarovo.mostlight.forge.platform.ForgeRegistrar;
import com.drarovo.mostlight.showcase.ShowcaseCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mostlight")
public class MostLightForge {
    public MostLightForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ForgeConfig.SPEC);
        ForgeNetwork.register();
        MostLight.init();
        // registerAll only attaches registers that already exist when it runs, so any register
        // created during MostLight.init has to come before this call.
        ForgeRegistrar.registerAll(modBus);

        modBus.addListener((FMLCommonSetupEvent event) -> {
            if (ModList.get().isLoaded("create")) {
                // The Create hook runs only when that mod is present, and it is queued to the main
                // thread after common setup.
                event.enqueueWork(CreateCompat::register);
            }
        });
        // ServerStartedEvent fires on every server start, so within one game session
        // WorldEditCompat.register can run more than once.
        MinecraftForge.EVENT_BUS.addListener((ServerStartedEvent event) -> {
            if (ModList.get().isLoaded("worldedit")) {
                WorldEditCompat.register();
            }
        });
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> {
            // Both command trees are added to each dispatcher that the event supplies.
            DebugCommand.register(event.getDispatcher());
            ShowcaseCommand.register(event.getDispatcher());
        });
    }
}
