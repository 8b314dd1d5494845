/*
 * A client-tick state machine that runs only with its system property set. It moves from START to
 * LOADING, BUILDING, SHOOT, LEAVING and DONE. Along the way it recreates a flat creative world
 * from the title screen, queues the lamp building on the server thread, and waits for the server
 * to publish the count. It then moves the player to each row in turn for a screenshot, disconnects
 * and stops the client. stage, wait and row change only on the client tick, while BUILT is written
 * from the server thread.
 */
package com.drarovo.mostlight.client;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.showcase.ShowcaseBuilder;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

import org.slf4j.Logger;

/**
 * Showcase: builds every lamp type in every colour in a fresh flat world, one row per type,
 * screenshots each row and stops the client. Also holds the world helpers the other directors use.
 */
public final class ShowcaseDirector {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** Runs only with the system property mostlight.showcase set to true. */
    private static final boolean ENABLED = Boolean.getBoolean("mostlight.showcase");
    private static final String WORLD = "mostlight_showcase";
    private static final BlockPos ORIGIN = new BlockPos(0, -60, 0);
    /**
     * Lamps stand 2 blocks apart along x, and rows 6 apart along z.
     */
    private static final int SPACING = 2;
    private static final int ROW_SPACING = 6;

    private enum Stage { START, LOADING, BUILDING, SHOOT, LEAVING, DONE }

    private static Stage stage = Stage.START;
    private static int wait;
    private static int row;
    /** Published by the server: how many lamps were built. */
    private static final AtomicInteger BUILT = new AtomicInteger(-1);

    private ShowcaseDirector() {}

    public static void tick() {
        if (!ENABLED || stage == Stage.DONE) return;
        Minecraft mc = Minecraft.getInstance();
        // While wait counts down, no stage runs; a stage that returns early is tried again on a
        // later tick.
        if (wait > 0) {
            wait--;
            return;
        }
        switch (stage) {
            case START -> {
                // While an overlay is still up, it tries again 20 ticks later.
                if (mc.getOverlay() != null) {
                    wait = 20;
                    return;
                }
                if (mc.screen instanceof TitleScreen) {
                    // The old save of that name is deleted first, so the world is always created
                    // fresh.
                    deleteWorld(mc, WORLD);
                    mc.createWorldOpenFlows().createFreshLevel(WORLD,
                            new LevelSettings("MostLight Showcase", GameType.CREATIVE,
                                    new LevelSettings.DifficultySettings(Difficulty.PEACEFUL, false, false),
                                    true, WorldDataConfiguration.DEFAULT),
                            new WorldOptions(20261215L, false, false),
                            access -> access.lookupOrThrow(Registries.WORLD_PRESET)
                                    .getOrThrow(WorldPresets.FLAT).value().createWorldDimensions(),
                            new TitleScreen());
                    stage = Stage.LOADING;
                } else {
                    mc.setScreen(new TitleScreen());
                    wait = 20;
                }
            }
            case LOADING -> {
                // Keeps the world running when the window loses focus and closes any pause screen
                // that opened.
                mc.options.pauseOnLostFocus = false;
                if (mc.screen instanceof PauseScreen) mc.setScreen(null);
                MinecraftServer server = mc.getSingleplayerServer();
                // Waits until the player exists and has lived 40 ticks before building.
                if (mc.player == null || server == null || mc.player.tickCount < 40) return;
                mc.options.hideGui = true;
                // The building runs on the server thread; the stage moves on at once, and BUILDING
                // waits for BUILT.
                server.execute(() -> {
                    ServerLevel level = server.overworld();
                    setDayTime(level, 18000L);
                    int built = 0;
                    LampType[] types = LampType.values();
                    // One row per type along z, one lamp per colour along x.
                    for (int t = 0; t < types.length; t++) {
                        for (DyeColor color : DyeColor.values()) {
                            ShowcaseBuilder.placeLamp(level,
                                    ORIGIN.offset(color.ordinal() * SPACING, 0, t * ROW_SPACING), types[t], color);
                            built++;
                        }
                    }
                    LOGGER.info("[MostLight showcase] {} lamps built", built);
                    BUILT.set(built);
                });
                stage = Stage.BUILDING;
            }
            case BUILDING -> {
                if (BUILT.get() < 0) return;
                row = 0;
                teleport(mc, row);
                stage = Stage.SHOOT;
                // The first row's screenshot comes 40 ticks after the teleport.
                wait = 40;
            }
            case SHOOT -> {
                // Any open screen is closed first and the shot retried 10 ticks later, so the
                // image shows only the world.
                if (mc.screen != null) {
                    mc.setScreen(null);
                    wait = 10;
                    return;
                }
                Screenshot.grab(mc.gameDirectory, String.format("showcase_row%d.png", row),
                        mc.getMainRenderTarget(), 1, comp -> {});
                // With N types, rows 0 to N-1 are shot, and row ends at N, which LEAVING logs as
                // the row count.
                if (++row < LampType.values().length) {
                    teleport(mc, row);
                    wait = 30;
                    return;
                }
                stage = Stage.LEAVING;
            }
            case LEAVING -> {
                LOGGER.info("[MostLight showcase] done: {} rows", row);
                mc.options.hideGui = false;
                mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
                // DONE is set before stop, so any later tick returns at once.
                stage = Stage.DONE;
                mc.stop();
            }
        }
    }

    /** Deletes the saved world of that name, if there is one. */
    public static void deleteWorld(Minecraft mc, String name) {
        Path dir = mc.gameDirectory.toPath().resolve("saves").resolve(name);
        if (!Files.exists(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            // Children before their parents.
            for (Path path : paths.sorted(Comparator.reverseOrder()).toList()) Files.delete(path);
        } catch (IOException e) {
            // A failed delete is only logged, and the caller carries on.
            LOGGER.warn("[MostLight] could not delete world {}", dir, e);
        }
    }

    public static void setDayTime(ServerLevel level, long time) {
        level.setDayTime(time);
    }

    private static void teleport(Minecraft mc, int row) {
        MinecraftServer server = mc.getSingleplayerServer();
        // The UUID is taken on the client because the server thread must look up its own player
        // object.
        UUID uuid = mc.player.getUUID();
        // Centred on the row, 5 blocks before it, facing south.
        double x = ORIGIN.getX() + (DyeColor.values().length - 1) * SPACING / 2.0 + 0.5;
        double z = ORIGIN.getZ() + row * ROW_SPACING - 5;
        server.execute(() -> {
            ServerPlayer player = server.getPlayerList().getPlayer(uuid);
            if (player != null) {
                // Flying keeps the player from falling away from the chosen spot before the
                // screenshot.
                player.getAbilities().flying = true;
                player.onUpdateAbilities();
                // An empty relative set makes every coordinate absolute; yaw 0 faces south and
                // pitch 10 tilts the view slightly down.
                player.teleportTo(server.overworld(), x, ORIGIN.getY() + 1, z, Set.of(), 0, 10, true);
            }
        });
    }
}
