/*
 * Builds one Forge SimpleChannel for the two client-to-server payloads and registers their codecs
 * and handlers. register() must run before either payload is sent or received, because it binds
 * discriminator ids 0 and 1 to the payload classes. Each handler runs on the server main thread.
 * It then forwards the decoded payload and the sending player to that payload's static handle
 * method.
 */
package com.drarovo.mostlight.forge;

import com.drarovo.mostlight.network.WorkbenchCraftPayload;
import com.drarovo.mostlight.network.WrenchScrollPayload;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Forge-side channel for client-to-server payloads (wrench scroll and workbench craft).
 */
public final class ForgeNetwork {
    private static final String VERSION = "1";
    /**
     * This side advertises version "1". acceptMissingOr lets a peer connect if it has the same
     * version or lacks the channel entirely, for both the client and server checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("mostlight", "main"),
        () -> VERSION,
        NetworkRegistry.acceptMissingOr(VERSION),
        NetworkRegistry.acceptMissingOr(VERSION));

    private ForgeNetwork() {
    }

    static void register() {
        // Both sides must use the same discriminator id for a class, so changing or reusing 0
        // breaks decoding.
        CHANNEL.messageBuilder(WrenchScrollPayload.class, 0, NetworkDirection.PLAY_TO_SERVER)
            .encoder(WrenchScrollPayload::write)
            .decoder(WrenchScrollPayload::read)
            .consumerMainThread((payload, ctx) -> {
                // Without a sending player there is no one to act for, so the packet is dropped
                // without a reply.
                if (ctx.get().getSender() != null) {
                    WrenchScrollPayload.handle(payload, ctx.get().getSender());
                }
            })
            .add();

        // Id 1 uses the same encode, decode and sender-check pattern as the scroll payload.
        CHANNEL.messageBuilder(WorkbenchCraftPayload.class, 1, NetworkDirection.PLAY_TO_SERVER)
            .encoder(WorkbenchCraftPayload::write)
            .decoder(WorkbenchCraftPayload::read)
            .consumerMainThread((payload, ctx) -> {
                if (ctx.get().getSender() != null) {
                    WorkbenchCraftPayload.handle(payload, ctx.get().getSender());
                }
            })
            .add();
    }
}
