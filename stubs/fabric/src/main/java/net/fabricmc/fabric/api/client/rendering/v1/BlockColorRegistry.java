// Stand-in for Fabric API's BlockColorRegistry: registers into the client's BlockColors.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;

public interface BlockColorRegistry {
    static void register(List<BlockTintSource> sources, Block... blocks) { Minecraft.getInstance().getBlockColors().register(sources, blocks); }
}
