/*
 * Sent from client to server with a signed step. handle moves the FINISH component of the wrench
 * in the player's main hand by that step, wrapping round the LampFinish values. DesignerWrenchItem
 * then applies that finish when the wrench is used on a lamp.
 */
package com.drarovo.mostlight.network;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.item.DesignerWrenchItem;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Client to server: the player scrolled with the designer wrench; steps its finish by `step`. */
public record WrenchScrollPayload(int step) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<WrenchScrollPayload> TYPE =
            new CustomPacketPayload.Type<>(MostLight.id("wrench_scroll"));
    /**
     * VAR_INT also carries negative values, so steps in both directions go through.
     */
    public static final StreamCodec<ByteBuf, WrenchScrollPayload> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(WrenchScrollPayload::new, WrenchScrollPayload::step);

    @Override
    public CustomPacketPayload.Type<WrenchScrollPayload> type() {
        return TYPE;
    }

    /** Steps the finish of the wrench in the main hand, cycling; without a wrench nothing happens. */
    public static void handle(WrenchScrollPayload payload, ServerPlayer player) {
        // Only the main hand is checked; a wrench held in the off hand is left alone.
        ItemStack stack = player.getMainHandItem();
        if (!(stack.getItem() instanceof DesignerWrenchItem)) {
            return;
        }
        // A wrench without a finish counts as steel.
        LampFinish[] finishes = LampFinish.values();
        LampFinish current = stack.getOrDefault(ModComponents.FINISH.get(), LampFinish.STEEL);
        // floorMod keeps the index in range for negative sums. Example: if there were four
        // finishes, ordinal 0 with step -1 gives floorMod(-1, 4) = 3, the last one, and ordinal 3
        // with step 1 gives 0.
        stack.set(ModComponents.FINISH.get(), finishes[Math.floorMod(current.ordinal() + payload.step(), finishes.length)]);
    }
}
