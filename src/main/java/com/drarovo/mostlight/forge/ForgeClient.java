/*
 * Connects the mod's client-only pieces to Forge's two event buses. Setup listens on the mod bus
 * for one-time registration: it registers lamp color handlers, the workbench screen and its packet
 * sender, and the animated lamp renderer. Game listens on the game bus and runs the per-tick
 * directors and the connector overlay drawing every frame.
 */
package com.drarovo.mostlight.forge;

import com.drarovo.mostlight.client.AnimatedLampRenderer;
import com.drarovo.mostlight.client.ConnectorOverlay;
import com.drarovo.mostlight.client.FinishTestDirector;
import com.drarovo.mostlight.client.JeiCheckDirector;
import com.drarovo.mostlight.client.LampColors;
import com.drarovo.mostlight.client.LampWorkbenchScreen;
import com.drarovo.mostlight.client.ShowcaseDirector;
import com.drarovo.mostlight.crafting.LampWorkbenchMenu;
import com.drarovo.mostlight.crafting.ModRecipes;
import com.drarovo.mostlight.registry.ModBlockEntities;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Entrada do lado do cliente no Forge.
 */
public final class ForgeClient {
    private ForgeClient() {}

    @Mod.EventBusSubscriber(modid = "mostlight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    static final class Setup {
        private Setup() {}

        @SubscribeEvent
        static void blockColors(RegisterColorHandlersEvent.Block event) {
            // LampColors reports each tint handler and block pair through the callback, and each
            // pair is forwarded unchanged to the event.
            LampColors.blocks((tint, block) -> event.register(tint, block));
        }

        @SubscribeEvent
        static void itemColors(RegisterColorHandlersEvent.Item event) {
            LampColors.items((tint, item) -> event.register(tint, item));
        }

        @SubscribeEvent
        static void screens(FMLClientSetupEvent event) {
            // enqueueWork defers the screen registration to the main thread, because client setup
            // listeners run on parallel workers.
            event.enqueueWork(() -> MenuScreens.m_96206_(
                    ModRecipes.WORKBENCH_MENU.get(),
                    (menu, inventory, title) -> new LampWorkbenchScreen((LampWorkbenchMenu) menu, inventory, title)));
            // This runs straight away, not inside the queued work, so the screen can send packets
            // to the server through the Forge channel once setup ends.
            LampWorkbenchScreen.sender = ForgeNetwork.CHANNEL::sendToServer;
        }

        @SubscribeEvent
        static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            // The renderer context is ignored, and each call builds a new AnimatedLampRenderer.
            event.registerBlockEntityRenderer(
                    ModBlockEntities.ANIMATED_LAMP.get(), context -> new AnimatedLampRenderer());
        }
    }

    /**
     * No bus is named here, so these listeners go on the default Forge game bus, not on the mod
     * bus.
     */
    @Mod.EventBusSubscriber(modid = "mostlight", value = Dist.CLIENT)
    static final class Game {
        private Game() {}

        @SubscribeEvent
        static void tick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent fires in both the START and END phases, so this filter makes the
            // directors advance once per tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            ShowcaseDirector.tick();
            FinishTestDirector.tick();
            JeiCheckDirector.tick();
        }

        @SubscribeEvent
        static void renderLevel(RenderLevelStageEvent event) {
            // The event fires once for every render stage, so the world overlay is drawn in only
            // one pass, after translucent blocks.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
                ConnectorOverlay.renderWorld(event.getPoseStack(), event.getCamera().m_90583_());
            }
        }

        @SubscribeEvent
        static void renderHud(RenderGuiEvent.Post event) {
            // The Post event fires after the regular HUD has been drawn, so the overlay is painted
            // on top of it.
            ConnectorOverlay.renderHud(event.getGuiGraphics());
        }
    }
}
