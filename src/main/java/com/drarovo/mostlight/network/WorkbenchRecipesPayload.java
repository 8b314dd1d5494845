/*
 * Carries the whole workbench recipe list from server to client. of builds it from
 * WorkbenchCrafting.recipes, and the stream codec writes it as a list. handle passes the decoded
 * list to setClientRecipes. The codec writes and reads the list in sequence, so the server's order
 * reaches the client unchanged.
 */
package com.drarovo.mostlight.network;

import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

/** The server's workbench recipes, in its sorted order, sent to a client on each data pack sync. */
public record WorkbenchRecipesPayload(List<WorkbenchRecipe> recipes) implements CustomPacketPayload {
    /**
     * Both sides must register this same TYPE with the codec below for the payload to be
     * recognised.
     */
    public static final Type<WorkbenchRecipesPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("mostlight", "workbench_recipes"));
    /**
     * The list codec writes the count and then each recipe with WorkbenchRecipe's codec; the
     * buffer is registry-aware because that codec needs a RegistryFriendlyByteBuf.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WorkbenchRecipesPayload> STREAM_CODEC =
            WorkbenchRecipe.STREAM_CODEC.apply(ByteBufCodecs.list())
                    .map(WorkbenchRecipesPayload::new, WorkbenchRecipesPayload::recipes);

    /** The recipes of the level's server. */
    public static WorkbenchRecipesPayload of(Level level) {
        return new WorkbenchRecipesPayload(WorkbenchCrafting.recipes(level));
    }

    /** Client side: keeps the recipes for the screen, the menu and JEI. */
    public static void handle(WorkbenchRecipesPayload payload) {
        // Runs on the client, so the lists there come from the server rather than from local data.
        WorkbenchCrafting.setClientRecipes(payload.recipes());
    }

    @Override
    public Type<WorkbenchRecipesPayload> type() {
        return TYPE;
    }
}
