// Stand-in for Minecraft's ServerLevel: the server's flat overworld (stone up to y = -61, air above).
package net.minecraft.server.level;
import net.minecraft.core.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gamerules.*;
public class ServerLevel extends Level {
	public static final int FLOOR_TOP = -61;
	private final MinecraftServer server;
	private final GameRules gameRules = new GameRules();
	public ServerLevel(MinecraftServer server) { super(false, server.registryAccess()); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return gameRules; }
	public void setDayTime(long time) { dayTime = time; }
	protected BlockState defaultState(BlockPos pos) { return (pos.getY() <= FLOOR_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
	/**
	 * Sends at once to every player, while Minecraft queues the change and broadcasts it later to
	 * players tracking the chunk.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {
		BlockEntity be = getBlockEntity(pos);
		Packet<?> data = be == null ? null : be.getUpdatePacket();
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			player.connection.send(new ClientboundBlockUpdatePacket(pos, now));
			if (data != null) player.connection.send(data);
		}
	}
	public void tick() {
		if (gameRules.getBoolean(GameRules.ADVANCE_TIME)) dayTime++;
		tickEntities();
	}
}
