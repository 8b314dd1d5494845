// Stand-in for Minecraft's GameTestHelper: one running test, its area, its tick tasks and its outcome.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class GameTestHelper {
    public static final int SIZE = 16;
    private final ServerLevel level;
    private final BlockPos origin;
    private final GameTestInstance test;
    private final List<Runnable> everyTick = new ArrayList<>(), whens = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private int setupLeft;
    private long tick;
    private boolean started, done, passed;
    private String error, waiting;

    GameTestHelper(ServerLevel level, BlockPos origin, GameTestInstance test) { this.level = level; this.origin = origin; this.test = test; this.setupLeft = test.info().setupTicks(); }

    public ServerLevel getLevel() { return level; }
    public BlockPos absolutePos(BlockPos pos) { return origin.offset(pos.getX(), pos.getY(), pos.getZ()); }
    public BlockPos relativePos(BlockPos pos) { return pos.offset(-origin.getX(), -origin.getY(), -origin.getZ()); }
    public AABB getBounds() { return new AABB(origin.getX(), origin.getY(), origin.getZ(), origin.getX() + SIZE, origin.getY() + SIZE, origin.getZ() + SIZE); }
    public void setBlock(BlockPos pos, Block block) { setBlock(pos, block.defaultBlockState()); }
    public void setBlock(BlockPos pos, BlockState state) { level.setBlock(absolutePos(pos), state, 3); }
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(absolutePos(pos)); }
    public <T extends BlockEntity> T getBlockEntity(BlockPos pos, Class<T> type) {
        BlockEntity be = level.getBlockEntity(absolutePos(pos));
        if (!type.isInstance(be)) fail("Expected " + type.getSimpleName() + " at " + pos + ", found " + be);
        return type.cast(be);
    }

    // a survival player standing in the middle of the area, on the server's player list with a connection nobody listens to
    public ServerPlayer makeMockServerPlayerInLevel() {
        ServerPlayer player = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "test-mock-player"));
        new ServerGamePacketListenerImpl(level.getServer(), new Connection(), player);
        BlockPos at = absolutePos(new BlockPos(SIZE / 2, 1, SIZE / 2));
        player.setPos(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        level.getServer().getPlayerList().placeNewPlayer(player);
        players.add(player);
        return player;
    }

    // a right click on the block's north face with the main hand, in the order the game tries the uses
    public void useBlock(BlockPos pos, Player player) {
        BlockPos abs = absolutePos(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(abs), Direction.NORTH, abs, true);
        ItemStack stack = player.getMainHandItem();
        InteractionResult result = level.getBlockState(abs).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = level.getBlockState(abs).useWithoutItem(level, player, hit);
        if (!result.consumesAction() && !stack.isEmpty()) stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    public void onEachTick(Runnable task) { everyTick.add(task); }
    public void succeedWhen(Runnable check) { whens.add(check); }
    public void succeed() { if (!done) { done = true; passed = true; } }
    public void fail(String message) { throw new GameTestAssertException(message); }
    public void assertTrue(boolean condition, String message) { if (!condition) fail(message); }
    public void assertFalse(boolean condition, String message) { if (condition) fail(message); }

    void removePlayers() { players.forEach(p -> level.getServer().getPlayerList().remove(p)); players.clear(); }
    boolean done() { return done; }
    boolean passed() { return passed; }
    String error() { return error; }

    // one server tick of this test: setup wait, then the body once, then per-tick and succeed-when tasks
    void tick() {
        if (done) return;
        try {
            if (setupLeft > 0) { setupLeft--; return; }
            if (!started) { started = true; test.run(this); return; }
            tick++;
            for (Runnable r : List.copyOf(everyTick)) if (!done) r.run();
            for (Runnable r : List.copyOf(whens)) {
                if (done) break;
                try { r.run(); succeed(); } catch (GameTestAssertException e) { waiting = e.getMessage(); }
            }
            if (!done && tick >= test.info().maxTicks()) fail("timed out after " + tick + " ticks" + (waiting == null ? "" : ": " + waiting));
        } catch (Throwable e) {
            done = true;
            error = e instanceof GameTestAssertException ? e.getMessage() : e.toString();
            if (!(e instanceof GameTestAssertException)) GameTestRunner.LOGGER.error("test threw", e);
        }
    }
}
