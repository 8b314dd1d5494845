// Stand-in for Minecraft's BlockRenderDispatcher (only the model lookup; nothing is drawn).
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.SingleVariant;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final BlockStateModel MISSING = new SingleVariant(QuadCollection.EMPTY, false, Material.MISSING.bake());
    private final ModelManager models;

    public BlockRenderDispatcher(ModelManager models) { this.models = models; }
    public BlockStateModel getBlockModel(BlockState state) { return models.getBlockStateModelSet().getOrDefault(state, MISSING); }
}
