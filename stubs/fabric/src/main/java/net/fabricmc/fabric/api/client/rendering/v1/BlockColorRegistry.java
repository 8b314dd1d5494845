// Stand-in for Fabric API's BlockColorRegistry: registers into the client's BlockColors.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.color.block.*;
import net.minecraft.world.level.block.*;
public interface BlockColorRegistry {
	static void register(List<BlockTintSource> sources, Block... blocks) { Minecraft.getInstance().getBlockColors().register(sources, blocks); }
}
