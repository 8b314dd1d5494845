package com.drarovo.mostlight.block;

import net.minecraft.util.BlockRenderLayer;

/** Blocks whose render layer can be set. */
public interface LayeredBlock {
    void setRenderLayer(BlockRenderLayer layer);
}
