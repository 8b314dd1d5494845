/*
 * Client-only event handlers, split into two subscribers. Setup answers the one-time registration
 * events: block and item tints, the workbench recipe payload handler, the workbench screen and the
 * animated lamp renderer. Game reacts to every client tick, rendered frame and mouse scroll. The
 * scroll handler is the only one that sends anything to the server, turning a wheel movement into
 * a wrench payload when WrenchScroll produces one.
 */
package com.drarovo.mostlight.neoforge;

import com.drarovo.mostlight.client.AnimatedLampRenderer;
import com.drarovo.mostlight.client.ConnectorOverlay;
import com.drarovo.mostlight.client.FinishTestDirector;
import com.drarovo.mostlight.client.JeiCheckDirector;
import com.drarovo.mostlight.client.LampColors;
import com.drarovo.mostlight.client.LampWorkbenchScreen;
import com.drarovo.mostlight.client.ShowcaseDirector;
import com.drarovo.mostlight.client.WrenchScroll;
import com.drarovo.mostlight.crafting.LampWorkbenchMenu;
import com.drarovo.mostlight.crafting.ModRecipes;
import com.drarovo.mostlight.network.WorkbenchRecipesPayload;
import com.drarovo.mostlight.network.WrenchScrollPayload;
import com.drarovo.mostlight.registry.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Client-side NeoForge wiring: renderers, screen, colour tints and the HUD overlay. */
public final class NeoForgeClient {
    private NeoForgeClient() {}

    @EventBusSubscriber(modid = "mostlight", value = Dist.CLIENT)
    static final class Setup {
        private Setup() {}

        @SubscribeEvent
        static void blockColors(RegisterColorHandlersEvent.BlockTintSources event) {
            // The lambda adapts the event's register method to the callback LampColors expects, so
            // LampColors receives a plain function rather than the event.
            LampColors.blocks((sources, block) -> event.register(sources, block));
        }

        @SubscribeEvent
        static void itemColors(RegisterColorHandlersEvent.ItemTintSources event) {
            LampColors.itemTintSources(event::register);
        }

        @SubscribeEvent
        static void payloads(RegisterClientPayloadHandlersEvent event) {
            // Only the client handler is registered here; the payload's type and codec are
            // declared in NeoForgeNetwork. enqueueWork moves handling off the network thread onto
            // the client main thread, where game state may be touched.
            event.register(WorkbenchRecipesPayload.TYPE, (payload, context) ->
                    context.enqueueWork(() -> WorkbenchRecipesPayload.handle(payload)));
        }

        @SubscribeEvent
        static void screens(RegisterMenuScreensEvent event) {
            // Binds the workbench menu type to its screen constructor, so opening that menu on the
            // client builds a LampWorkbenchScreen.
            event.<LampWorkbenchMenu, LampWorkbenchScreen>register(ModRecipes.WORKBENCH_MENU.get(), LampWorkbenchScreen::new);
        }

        @SubscribeEvent
        static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ModBlockEntities.ANIMATED_LAMP.get(), AnimatedLampRenderer::new);
        }
    }

    @EventBusSubscriber(modid = "mostlight", value = Dist.CLIENT)
    static final class Game {
        private Game() {}

        @SubscribeEvent
        static void tick(ClientTickEvent.Post event) {
            // The three directors are ticked in this fixed order, once per client tick, after the
            // tick's own work has run.
            ShowcaseDirector.tick();
            FinishTestDirector.tick();
            JeiCheckDirector.tick();
        }

        @SubscribeEvent
        static void renderLevel(RenderLevelStageEvent.AfterTranslucentBlocks event) {
            // Runs after translucent blocks are drawn and passes the camera position, so the
            // overlay's world-space geometry can be placed relative to the camera.
            ConnectorOverlay.renderWorld(event.getPoseStack(), event.getLevelRenderState().cameraRenderState.pos);
        }

        @SubscribeEvent
        static void renderHud(RenderGuiEvent.Post event) {
            ConnectorOverlay.renderHud(event.getGuiGraphics());
        }

        @SubscribeEvent
        static void scroll(InputEvent.MouseScrollingEvent event) {
            // A null payload means the scroll is not meant for the wrench; the event is then left
            // alone and the wheel keeps its normal behaviour.
            WrenchScrollPayload payload = WrenchScroll.onScroll(event.getScrollDeltaY());
            if (payload != null) {
                PacketDistributor.sendToServer(payload);
                // Cancelled so the wheel does not also change the hotbar slot.
                event.setCanceled(true);
            }
        }
    }
}
