// Stand-in for Minecraft's client BlockAndTintGetter (what block colours and models read; Fabric's getBlockEntityRenderData comes from BlockGetter).
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.BlockGetter;

public interface BlockAndTintGetter extends BlockGetter {
}
