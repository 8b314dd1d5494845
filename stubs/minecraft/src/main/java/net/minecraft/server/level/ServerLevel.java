// Stand-in for Minecraft's ServerLevel: the server's flat overworld (stone up to y = -61, air above).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    public static final int FLOOR_TOP = -61;
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();

    public ServerLevel(MinecraftServer server) { super(false, server.registryAccess()); this.server = server; }

    public MinecraftServer getServer() { return server; }
    public GameRules getGameRules() { return gameRules; }
    public void setDayTime(long time) { dayTime = time; }
    protected BlockState defaultState(BlockPos pos) { return (pos.getY() <= FLOOR_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }

    // each changed block (and its block entity's update packet) goes to the players (all in this, the only level)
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
