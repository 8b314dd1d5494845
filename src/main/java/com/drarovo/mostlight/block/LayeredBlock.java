package com.drarovo.mostlight.block;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

/** Blocks whose render layer can be set. */
public interface LayeredBlock {
    void setRenderLayer(ChunkSectionLayer layer);
}
