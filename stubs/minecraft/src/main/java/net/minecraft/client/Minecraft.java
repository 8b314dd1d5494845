// Stand-in for Minecraft's Minecraft (the headless client: nothing is drawn).
package net.minecraft.client;
import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.color.block.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.state.*;
import net.minecraft.client.server.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import standin.*;
/**
 * Runs the server tick, client update and drawing in one call to tick on the caller's thread,
 * where Minecraft's integrated server has its own thread and frames are drawn apart from ticks.
 */
public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	public final Options options = new Options();
	public final Font font = new Font();
	public final MouseHandler mouseHandler = new MouseHandler();
	public Screen screen;
	public ClientLevel level;
	public LocalPlayer player;
	public MultiPlayerGameMode gameMode;
	public HitResult hitResult;
	private final BlockColors blockColors = new BlockColors();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final SubmitNodeCollector submitNodes = new SubmitNodeCollector();
	private final LevelRenderState levelRenderState = new LevelRenderState();
	private final Map<BlockEntityType<?>, BlockEntityRenderer> blockEntityRenderers;
	private IntegratedServer server;
	private GuiGraphics lastGui;
	private boolean running = true;
	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
		Hooks.get().clientInit(this);
		blockRenderer.reload();
		blockEntityRenderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
		setScreen(new TitleScreen());
	}
	public static Minecraft getInstance() { return instance; }
	public boolean isRunning() { return running; }
	public void stop() { running = false; }
	/**
	 * getWindow and getMainRenderTarget return a fresh object each call, where Minecraft hands
	 * back its single window and main target.
	 */
	public Window getWindow() { return new Window(); }
	public RenderTarget getMainRenderTarget() { return new RenderTarget(); }
	public BlockColors getBlockColors() { return blockColors; }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
	public RenderBuffers renderBuffers() { return renderBuffers; }
	public SubmitNodeCollector getSubmitNodeCollector() { return submitNodes; }
	public GuiGraphics getLastGui() { return lastGui; }
	/**
	 * Always null here; Minecraft returns its loading overlay while one is shown.
	 */
	public Overlay getOverlay() { return null; }
	public IntegratedServer getSingleplayerServer() { return server; }
	public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }
	public void setScreen(Screen next) {
		if (screen != null) screen.removed();
		screen = next == null && level == null ? new TitleScreen() : next;
		// Screens are always sized 427 by 240, where Minecraft uses the window's scaled size.
		if (screen != null) screen.init(this, 427, 240);
	}
	public void startIntegratedServer(LevelSettings settings) {
		disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
		server = new IntegratedServer(gameDirectory.toPath());
		Hooks.get().serverStarted(server);
		var profile = new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Player");
		ServerPlayer sp = new ServerPlayer(server, server.overworld(), profile);
		// The player always starts here with a random UUID, not at the world's spawn point.
		sp.setPos(0.5, -60, 0.5);
		sp.getAbilities().instabuild = settings.gameType() == GameType.CREATIVE;
		Connection toClient = new Connection(), toServer = new Connection();
		level = new ClientLevel(server.registryAccess());
		toClient.setRemote(new ClientPacketListener(level, toServer));
		toServer.setRemote(new ServerGamePacketListenerImpl(server, toClient, sp));
		player = new LocalPlayer(level, profile);
		player.syncFrom(sp);
		level.addFreshEntity(player);
		gameMode = new MultiPlayerGameMode(toServer);
		server.getPlayerList().placeNewPlayer(sp);
		setScreen(null);
		Hooks.get().clientJoined(this);
	}
	public void disconnectFromWorld(Component reason) {
		if (server == null) return;
		Hooks.get().clientLeft(this);
		setScreen(new TitleScreen());
		server.getPlayerList().remove(serverPlayer());
		server.halt();
		server = null;
		level = null;
		player = null;
	}
	private ServerPlayer serverPlayer() { return server.getPlayerList().getPlayer(player.getUUID()); }
	public void tick() {
		if (screen != null) screen.tick();
		submitNodes.submitted().clear();
		renderBuffers.bufferSource().vertices().clear();
		GuiGraphics gui = new GuiGraphics();
		if (server != null) {
			server.tick();
			player.syncFrom(serverPlayer());
			level.tickEntities();
			Vec3 camera = levelRenderState.cameraRenderState.pos = player.position().add(0, player.getEyeHeight(), 0);
			hitResult = pick(camera);
			PoseStack pose = new PoseStack();
			for (var be : level.blockEntities()) {
				BlockEntityRenderer r = blockEntityRenderers.get(be.getType());
				if (r == null) continue;
				var state = r.createRenderState();
				r.extractRenderState(be, state, 1, camera, null);
				BlockPos pos = be.getBlockPos();
				pose.pushPose();
				pose.translate(pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z);
				r.submit(state, pose, submitNodes, levelRenderState.cameraRenderState);
				pose.popPose();
			}
			Hooks.get().renderLevel(pose, levelRenderState);
			if (!options.hideGui) Hooks.get().renderHud(gui, DeltaTracker.ONE);
		}
		if (screen != null) screen.render(gui, 0, 0, 1);
		lastGui = gui;
		Hooks.get().clientTick(this);
	}
	private HitResult pick(Vec3 eye) {
		double yaw = Math.toRadians(player.getYRot()), pitch = Math.toRadians(player.getXRot());
		Vec3 dir = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		// Steps 0.05 blocks at a time instead of Minecraft's exact clip, so the hit can lie up to
		// a step inside the block, and its face comes from the offset to the block's centre.
		for (double d = 0; d <= player.blockInteractionRange(); d += 0.05) {
			Vec3 at = eye.add(dir.scale(d));
			BlockPos pos = BlockPos.containing(at);
			Vec3 back = at.subtract(Vec3.atCenterOf(pos));
			if (!level.getBlockState(pos).isAir()) return new BlockHitResult(at, Direction.getApproximateNearest(back.x, back.y, back.z), pos, false);
		}
		return null;
	}
	private record ClientPacketListener(ClientLevel level, Connection connection) implements ClientGamePacketListener {
		public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) { level.setBlock(packet.getPos(), packet.getBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE); }
		public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
			var be = level.getBlockEntity(packet.getPos());
			if (be != null && be.getType() == packet.getType()) be.onDataPacket(connection, packet);
		}
		public void handleOpenScreen(ClientboundOpenScreenPacket packet) { MenuScreens.create(packet.type(), getInstance(), packet.containerId(), packet.title()); }
	}
}
