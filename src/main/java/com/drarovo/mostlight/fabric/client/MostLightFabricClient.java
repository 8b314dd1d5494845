/*
 * Sets up the client side. It registers block colours, item tint sources and the workbench screen,
 * the animated lamp renderer and the lamp model plugin. On every client tick it advances the
 * showcase, finish-test and JEI-check directors, in that order. It draws the connector overlay
 * both in the world and as a HUD element. It also installs the receiver for the workbench recipes
 * payload that the server sends on data-pack sync.
 */
package com.drarovo.mostlight.fabric.client;

import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.client.AnimatedLampRenderer;
import com.drarovo.mostlight.client.ConnectorOverlay;
import com.drarovo.mostlight.client.FinishTestDirector;
import com.drarovo.mostlight.client.JeiCheckDirector;
import com.drarovo.mostlight.client.LampColors;
import com.drarovo.mostlight.client.LampWorkbenchScreen;
import com.drarovo.mostlight.client.ShowcaseDirector;
import com.drarovo.mostlight.crafting.ModRecipes;
import com.drarovo.mostlight.fabric.client.model.LampModelPlugin;
import com.drarovo.mostlight.network.WorkbenchRecipesPayload;
import com.drarovo.mostlight.registry.ModBlockEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientBlockEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.Identifier;

public class MostLightFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // LampColors hands out each provider/block pair through this callback, which forwards it
        // to Fabric's colour registry.
        LampColors.blocks((provider, block) -> BlockColorRegistry.register(provider, block));
        // Tint source codecs are put into the vanilla ID mapper so item models can refer to them
        // by id.
        LampColors.itemTintSources((id, codec) -> ItemTintSources.ID_MAPPER.put(id, codec));

        // The menu type is looked up at client init, so it must already be registered when this
        // runs.
        MenuScreens.register(ModRecipes.WORKBENCH_MENU.get(),
                (menu, playerInventory, title) -> new LampWorkbenchScreen(menu, playerInventory, title));

        // Block entity renderer for animated lamps.
        BlockEntityRendererRegistry.register(ModBlockEntities.ANIMATED_LAMP.get(), AnimatedLampRenderer::new);
        // Registers the lamp model plugin used to render lamp blocks.
        LampModelPlugin.register();

        // Run the lamp's added-to-level hook whenever a lamp block entity loads on the client.
        ClientBlockEntityEvents.BLOCK_ENTITY_LOAD.register((be, level) -> {
            // Mirrors the server-side load hook, so onAddedToLevel also runs for lamps loaded into
            // the client level.
            if (be instanceof LampBlockEntity lamp) {
                lamp.onAddedToLevel();
            }
        });

        // Tick the client-side directors at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> { ShowcaseDirector.tick(); FinishTestDirector.tick(); JeiCheckDirector.tick(); });

        // Connector overlay: drawn in the world after translucent terrain and as a HUD element.
        LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.register(ctx ->
                ConnectorOverlay.renderWorld(ctx.poseStack(), ctx.levelState().cameraRenderState.pos));
        // The HUD element is identified as mostlight:connector_overlay. addLast appends it after
        // the existing HUD elements, so it is drawn on top of them.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("mostlight", "connector_overlay"),
                (graphics, deltaTracker) -> ConnectorOverlay.renderHud(graphics));

        // Workbench recipes sent by the server.
        ClientPlayNetworking.registerGlobalReceiver(WorkbenchRecipesPayload.TYPE,
                (payload, context) -> WorkbenchRecipesPayload.handle(payload));
    }
}
