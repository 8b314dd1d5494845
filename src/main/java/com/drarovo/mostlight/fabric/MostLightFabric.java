/*
 * Sets up the shared (server-side) part of the mod on Fabric. Config is loaded, then the common
 * init runs, then network payload types and the wrench-scroll receiver are registered. Lifecycle
 * hooks push workbench recipes to players on data-pack sync and call onAddedToLevel on lamp block
 * entities as they load. Commands are registered, and compatibility with Create and WorldEdit is
 * switched on only when those mods are loaded.
 */
package com.drarovo.mostlight.fabric;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.compat.CreateCompat;
import com.drarovo.mostlight.compat.WorldEditCompat;
import com.drarovo.mostlight.debug.DebugCommand;
import com.drarovo.mostlight.fabric.platform.FabricConfig;
import com.drarovo.mostlight.network.WorkbenchRecipesPayload;
import com.drarovo.mostlight.network.WrenchScrollPayload;
import com.drarovo.mostlight.showcase.ShowcaseCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class MostLightFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Loading config before MostLight.init means any config read during init sees the loaded
        // values.
        FabricConfig.load();
        MostLight.init();

        // The payload type must be registered before a receiver can be bound to it; the handler is
        // given the sending server player.
        PayloadTypeRegistry.serverboundPlay().register(WrenchScrollPayload.TYPE, WrenchScrollPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(WrenchScrollPayload.TYPE, (payload, context) -> WrenchScrollPayload.handle(payload, context.player()));
        // Only the clientbound type is registered here; the matching receiver is registered in the
        // client initializer.
        PayloadTypeRegistry.clientboundPlay().register(WorkbenchRecipesPayload.TYPE, WorkbenchRecipesPayload.STREAM_CODEC);

        // Send the workbench recipes whenever data pack contents are synced to a player,
        // if that player can receive the payload.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((player, joined) -> {
            // canSend skips players whose client has no receiver for this channel, so they are not
            // sent a payload they cannot decode.
            if (ServerPlayNetworking.canSend(player, WorkbenchRecipesPayload.TYPE)) {
                ServerPlayNetworking.send(player, WorkbenchRecipesPayload.of(player.level()));
            }
        });

        // Run the lamp's added-to-level hook whenever a lamp block entity loads on the server.
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((be, level) -> {
            if (be instanceof LampBlockEntity lamp) {
                lamp.onAddedToLevel();
            }
        });

        // Debug and showcase commands.
        CommandRegistrationCallback.EVENT.register((dispatcher, registries, env) -> {
            DebugCommand.register(dispatcher);
            ShowcaseCommand.register(dispatcher);
        });

        // Create is checked once, at mod initialization.
        if (FabricLoader.getInstance().isModLoaded("create")) {
            CreateCompat.register();
        }
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // WorldEdit registration is deferred until a server has started, and it runs again on
            // each SERVER_STARTED, for example each time an integrated server starts.
            if (FabricLoader.getInstance().isModLoaded("worldedit")) {
                WorldEditCompat.register();
            }
        });
    }
}
