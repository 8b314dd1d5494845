/*
 * Declares the mod's network channel and pushes workbench recipes to clients. The wrench scroll
 * travels from client to server and is handled on the server main thread together with the sending
 * player. The recipe list travels from server to client whenever datapacks are synced.
 */
package com.drarovo.mostlight.neoforge;

import com.drarovo.mostlight.network.WorkbenchRecipesPayload;
import com.drarovo.mostlight.network.WrenchScrollPayload;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "mostlight")
public final class NeoForgeNetwork {
    private NeoForgeNetwork() {}

    @SubscribeEvent
    static void register(RegisterPayloadHandlersEvent event) {
        // optional() lets clients without this channel still connect, which is why datapackSync
        // checks hasChannel before sending to a player.
        event.registrar("1").optional()
                .playToServer(WrenchScrollPayload.TYPE, WrenchScrollPayload.STREAM_CODEC, (payload, context) ->
                        context.enqueueWork(() -> WrenchScrollPayload.handle(payload, context.player())))
                .playToClient(WorkbenchRecipesPayload.TYPE, WorkbenchRecipesPayload.STREAM_CODEC);
    }

    @SubscribeEvent
    static void datapackSync(OnDatapackSyncEvent event) {
        event.getRelevantPlayers()
                .filter(player -> player.connection.hasChannel(WorkbenchRecipesPayload.TYPE))
                .forEach(player -> PacketDistributor.sendToPlayer(player, WorkbenchRecipesPayload.of(player.level())));
    }
}
