// Stand-in for Minecraft's GameTestHelper: one running test, its area, its tick tasks and its outcome.
package net.minecraft.gametest.framework;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public class GameTestHelper {
	private final ServerLevel level;
	private final BlockPos origin;
	final String name;
	final GameTestInstance test;
	private final List<Runnable> everyTick = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private int setupLeft, tick;
	boolean done;
	String error;
	GameTestHelper(ServerLevel level, BlockPos origin, String name, GameTestInstance test) {
		this.level = level; this.origin = origin; this.name = name; this.test = test; setupLeft = test.info().setupTicks();
		// Every test area here is a 16-block cube cleared to air over a stone floor, and
		// TestData's structure and rotation are not read, unlike Minecraft, which places the
		// test's structure.
		BlockPos.betweenClosed(origin, origin.offset(15, 15, 15)).forEach(p -> level.setBlock(p, (p.getY() == origin.getY() ? Blocks.STONE : Blocks.AIR).defaultBlockState(), 2));
		level.getEntitiesOfClass(Entity.class, getBounds().inflate(3)).forEach(Entity::discard);
	}
	public ServerLevel getLevel() { return level; }
	public BlockPos absolutePos(BlockPos pos) { return origin.offset(pos.getX(), pos.getY(), pos.getZ()); }
	public BlockPos relativePos(BlockPos pos) { return pos.offset(-origin.getX(), -origin.getY(), -origin.getZ()); }
	public AABB getBounds() { return new AABB(origin.getX(), origin.getY(), origin.getZ(), origin.getX() + 16, origin.getY() + 16, origin.getZ() + 16); }
	public void setBlock(BlockPos pos, Block block) { setBlock(pos, block.defaultBlockState()); }
	public void setBlock(BlockPos pos, BlockState state) { level.setBlock(absolutePos(pos), state, 3); }
	public BlockState getBlockState(BlockPos pos) { return level.getBlockState(absolutePos(pos)); }
	public <T extends BlockEntity> T getBlockEntity(BlockPos pos, Class<T> type) {
		BlockEntity be = level.getBlockEntity(absolutePos(pos));
		assertTrue(type.isInstance(be), "Expected " + type.getSimpleName() + " at " + pos + ", found " + be);
		return type.cast(be);
	}
	public ServerPlayer makeMockServerPlayerInLevel() {
		ServerPlayer player = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "test-mock-player"));
		new ServerGamePacketListenerImpl(level.getServer(), new Connection(), player);
		player.setPos(origin.getX() + 8.5, origin.getY() + 1, origin.getZ() + 8.5);
		level.getServer().getPlayerList().placeNewPlayer(player);
		players.add(player);
		return player;
	}
	public void useBlock(BlockPos pos, Player player) {
		BlockPos abs = absolutePos(pos);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(abs), Direction.NORTH, abs, true);
		ItemStack stack = player.getMainHandItem();
		InteractionResult result = level.getBlockState(abs).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
		if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = level.getBlockState(abs).useWithoutItem(level, player, hit);
		if (!result.consumesAction() && !stack.isEmpty()) stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}
	public void onEachTick(Runnable task) { everyTick.add(task); }
	public void succeed() { end(null); }
	public void fail(String message) { throw new GameTestAssertException(message); }
	public void assertTrue(boolean condition, String message) { if (!condition) fail(message); }
	public void assertFalse(boolean condition, String message) { assertTrue(!condition, message); }
	private void end(String failure) {
		if (done) return;
		done = true;
		error = failure;
		players.forEach(p -> level.getServer().getPlayerList().remove(p));
	}
	void tick() {
		try {
			if (done || setupLeft-- > 0) return;
			if (tick++ == 0) test.run(this);
			else for (Runnable r : List.copyOf(everyTick)) if (!done) r.run();
			if (!done && tick > test.info().maxTicks()) fail("timed out after " + tick + " ticks");
		} catch (Throwable e) {
			if (!(e instanceof GameTestAssertException)) GameTestRunner.LOGGER.error(name + " threw", e);
			end(e instanceof GameTestAssertException ? "" + e.getMessage() : e.toString());
		}
	}
}
