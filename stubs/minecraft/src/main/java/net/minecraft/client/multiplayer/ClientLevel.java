// Stand-in for Minecraft's ClientLevel (kept in sync by the server's packets).
package net.minecraft.client.multiplayer;
import net.minecraft.client.renderer.block.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class ClientLevel extends Level implements BlockAndTintGetter {
	public static final Component DEFAULT_QUIT_MESSAGE = Component.translatable("multiplayer.status.quitting");
	public ClientLevel(RegistryAccess access) { super(true, access); }
	/**
	 * Unset positions read as stone at or below ServerLevel.FLOOR_TOP and as air above it.
	 */
	protected BlockState defaultState(BlockPos pos) { return (pos.getY() <= ServerLevel.FLOOR_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
}
