// Stand-in for Minecraft's Minecraft (the headless client: screens as objects, client level and player, integrated server; nothing is drawn).
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import standin.Hooks;

public class Minecraft {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public @Nullable Screen screen;
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public @Nullable MultiPlayerGameMode gameMode;
    public @Nullable HitResult hitResult;
    private final Window window = new Window();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private final BlockColors blockColors = new BlockColors();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final SubmitNodeCollector submitNodes = new SubmitNodeCollector();
    private final LevelRenderState levelRenderState = new LevelRenderState();
    private Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> blockEntityRenderers = Map.of();
    private @Nullable IntegratedServer server;
    private @Nullable ClientPacketListener connection;
    private GuiGraphics lastGui = new GuiGraphics(0, 0);
    private volatile boolean running = true;

    public Minecraft(File gameDirectory) { this.gameDirectory = gameDirectory; instance = this; }
    public static Minecraft getInstance() { return instance; }

    // after the loader's client init: models and block entity renderers, then the title screen
    public void init() {
        modelManager.reload(ResourceManager.ASSETS);
        blockEntityRenderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        setScreen(new TitleScreen());
    }

    public boolean isRunning() { return running; }
    public void stop() { running = false; }
    public Window getWindow() { return window; }
    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
    public BlockColors getBlockColors() { return blockColors; }
    public ModelManager getModelManager() { return modelManager; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public SubmitNodeCollector getSubmitNodeCollector() { return submitNodes; }
    public GuiGraphics getLastGui() { return lastGui; }
    public @Nullable Overlay getOverlay() { return null; }
    public @Nullable IntegratedServer getSingleplayerServer() { return server; }
    public @Nullable ClientPacketListener getConnection() { return connection; }
    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }

    public void setScreen(@Nullable Screen next) {
        if (screen != null) screen.removed();
        if (next == null && level == null) next = new TitleScreen();
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    // a new world in saves/<name> on the integrated server (always the flat world), joined by the local player
    public void startIntegratedServer(String name, LevelSettings settings, WorldDimensions dimensions) {
        if (server != null) disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
        Path dir = gameDirectory.toPath().resolve("saves").resolve(name);
        try {
            Files.createDirectories(dir);
            Files.writeString(dir.resolve("level.txt"), settings.levelName() + "\n" + dimensions.generator() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        IntegratedServer s = new IntegratedServer(dir);
        Hooks.get().serverStarted(s);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        ServerPlayer sp = new ServerPlayer(s, s.overworld(), profile);
        sp.setPos(0.5, net.minecraft.server.level.ServerLevel.FLOOR_TOP + 1, 0.5);
        if (settings.gameType() == GameType.CREATIVE) sp.getAbilities().instabuild = sp.getAbilities().mayfly = sp.getAbilities().invulnerable = true;
        // two in-process connections: server → client packets, client → server packets
        Connection toClient = new Connection(), toServer = new Connection();
        ClientLevel cl = new ClientLevel(s.registryAccess());
        ClientPacketListener listener = new ClientPacketListener(this, cl, toServer);
        toClient.setRemote(listener);
        toServer.setRemote(new ServerGamePacketListenerImpl(s, toClient, sp));
        server = s;
        connection = listener;
        level = cl;
        player = new LocalPlayer(cl, profile, listener);
        player.syncFrom(sp);
        cl.addFreshEntity(player);
        gameMode = new MultiPlayerGameMode(listener);
        LOGGER.info("Starting integrated server for world {}", name);
        s.getPlayerList().placeNewPlayer(sp);
        setScreen(null);
        Hooks.get().clientJoined(this);
    }

    public void disconnectFromWorld(Component reason) {
        if (server == null) return;
        LOGGER.info("Leaving world: {}", reason.getString());
        Hooks.get().clientLeft(this);
        ServerPlayer sp = serverPlayer();
        if (sp != null) server.getPlayerList().remove(sp);
        server.halt();
        server = null;
        connection = null;
        level = null;
        player = null;
        gameMode = null;
        hitResult = null;
        setScreen(new TitleScreen());
    }

    public @Nullable ServerPlayer serverPlayer() { return server == null || player == null ? null : server.getPlayerList().getPlayer(player.getUUID()); }

    // one client tick (screen, integrated server, player, level), one frame, then the loader's end-of-tick hook
    public void tick() {
        if (screen != null) screen.tick();
        if (server != null) {
            server.tick();
            ServerPlayer sp = serverPlayer();
            if (player != null && sp != null) player.syncFrom(sp);
            if (level != null) level.tick();
            hitResult = pick();
        }
        render();
        Hooks.get().clientTick(this);
    }

    private void render() {
        submitNodes.clear();
        renderBuffers.bufferSource().clear();
        GuiGraphics gui = new GuiGraphics(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        if (level != null && player != null) {
            Vec3 camera = player.position().add(0, player.getEyeHeight(), 0);
            levelRenderState.cameraRenderState.pos = camera;
            PoseStack pose = new PoseStack();
            for (BlockEntity be : level.blockEntities()) renderBlockEntity(be, camera, pose);
            Hooks.get().renderLevel(pose, levelRenderState);
            if (!options.hideGui) Hooks.get().renderHud(gui, DeltaTracker.ONE);
        }
        if (screen != null) screen.render(gui, 0, 0, 1.0F);
        lastGui = gui;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity, S extends BlockEntityRenderState> void renderBlockEntity(T be, Vec3 camera, PoseStack pose) {
        BlockEntityRenderer<T, S> renderer = (BlockEntityRenderer<T, S>) blockEntityRenderers.get(be.getType());
        BlockPos pos = be.getBlockPos();
        if (renderer == null || camera.distanceToSqr(Vec3.atCenterOf(pos)) > 64 * 64) return;
        S state = renderer.createRenderState();
        renderer.extractRenderState(be, state, 1.0F, camera, null);
        pose.pushPose();
        pose.translate(pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z);
        renderer.submit(state, pose, submitNodes, levelRenderState.cameraRenderState);
        pose.popPose();
    }

    // the block the player looks at, within reach (stepped ray, no shapes: whole blocks)
    private @Nullable HitResult pick() {
        if (player == null || level == null) return null;
        Vec3 eye = player.position().add(0, player.getEyeHeight(), 0);
        double yaw = Math.toRadians(player.getYRot()), pitch = Math.toRadians(player.getXRot());
        Vec3 dir = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        for (double d = 0; d <= player.blockInteractionRange(); d += 0.05) {
            Vec3 at = eye.add(dir.scale(d));
            BlockPos pos = BlockPos.containing(at);
            if (level.getBlockState(pos).isAir()) continue;
            Vec3 back = at.subtract(Vec3.atCenterOf(pos));
            return new BlockHitResult(at, Direction.getApproximateNearest(back.x, back.y, back.z), pos, false);
        }
        return null;
    }
}
