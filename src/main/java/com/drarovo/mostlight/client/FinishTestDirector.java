/*
 * Drives an automated client-side finish test, advancing one stage per call of tick. It creates a
 * fresh flat creative world, has the integrated server place one white lamp of every type in rows
 * of six, then loops: it wrenches all lamps on the server, then checks on the client that each
 * lamp's block entity finish and index-3 tint match the finish expected after that many clicks.
 * Work on the server world is queued with server.execute, and its completion comes back through
 * LAMPS and CLICKED, which the client stages poll before going on. It runs only when the
 * mostlight.finishtest system property is true, and ends by logging totals and stopping the game.
 */
package com.drarovo.mostlight.client;

import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.registry.ModBlocks;
import com.drarovo.mostlight.showcase.ShowcaseBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

/**
 * Finish test: places every lamp type in its default finish, then cycles the
 * designer wrench once per step and checks that each lamp's client block
 * entity and tint show the expected finish, screenshotting every row.
 */
public final class FinishTestDirector {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Boolean.getBoolean is true only when the system property is set to "true", ignoring case;
     * otherwise tick returns at once on every call.
     */
    private static final boolean ENABLED = Boolean.getBoolean("mostlight.finishtest");
    /**
     * START deletes any world with this folder name before creating it, so each run begins from an
     * empty world.
     */
    private static final String WORLD = "mostlight_finishtest";
    private static final BlockPos ORIGIN = new BlockPos(0, -60, 0);
    private static final int PER_ROW = 6;
    private static final int SPACING = 2;
    private static final int ROW_SPACING = 9;
    /**
     * step runs from 0 through STEPS, so each lamp is checked STEPS + 1 times and wrenched STEPS
     * times.
     */
    private static final int STEPS = LampFinish.values().length;

    /**
     * The stages run START, LOADING and BUILDING, then loop through CHECK, SHOOT and CLICK, then
     * LEAVING; DONE makes tick a no-op.
     */
    private enum Stage { START, LOADING, BUILDING, CLICK, CHECK, SHOOT, LEAVING, DONE }

    /**
     * Stores the position placeLamp returned, which every later click, read and check uses.
     */
    private record Placed(LampType type, BlockPos pos) {}

    /**
     * This state is read and written only inside tick and teleport; the server tasks queued from
     * them write only LAMPS and CLICKED.
     */
    private static Stage stage = Stage.START;
    /**
     * Number of upcoming tick calls to skip before the current stage runs again.
     */
    private static int wait;
    /**
     * Number of wrench rounds applied so far, also used as the step number in logs and screenshot
     * names.
     */
    private static int step;
    /**
     * Index of the lamp row being screenshotted within the current step.
     */
    private static int row;
    /** Published by the server: the lamps placed in the world. */
    private static final AtomicReference<List<Placed>> LAMPS = new AtomicReference<>();
    /** Published by the server: the finish-step whose wrenching is done. */
    private static final AtomicInteger CLICKED = new AtomicInteger(-1);
    /**
     * Lamp checks made across all steps; failures counts the mismatches, and the final log reports
     * checked - failures as OK.
     */
    private static int checked;
    private static int failures;

    private FinishTestDirector() {}

    public static void tick() {
        if (!ENABLED || stage == Stage.DONE) return;
        Minecraft mc = Minecraft.getInstance();
        if (wait > 0) {
            wait--;
            return;
        }
        switch (stage) {
            case START -> {
                // A loading overlay is still showing, so the stage retries 20 calls later.
                if (mc.getOverlay() != null) {
                    wait = 20;
                    return;
                }
                if (mc.screen instanceof TitleScreen) {
                    // Removes any leftover world first, so createFreshLevel starts from scratch
                    // with a fixed seed and the flat preset.
                    ShowcaseDirector.deleteWorld(mc, WORLD);
                    mc.createWorldOpenFlows().createFreshLevel(WORLD,
                            new LevelSettings("MostLight Finish Test",
                                    GameType.CREATIVE,
                                    new LevelSettings.DifficultySettings(Difficulty.PEACEFUL, false, false),
                                    true, WorldDataConfiguration.DEFAULT),
                            new WorldOptions(20261026L, false, false),
                            access -> access.lookupOrThrow(Registries.WORLD_PRESET)
                                    .getOrThrow(WorldPresets.FLAT).value().createWorldDimensions(),
                            new TitleScreen());
                    stage = Stage.LOADING;
                } else {
                    // Any other screen is replaced by a new title screen, and START checks again
                    // 20 calls later.
                    mc.options.onboardAccessibility = false;
                    mc.setScreen(new TitleScreen());
                    wait = 20;
                }
            }
            case LOADING -> {
                // Focus loss must not pause the game, and an open pause screen is closed, so the
                // world keeps ticking unattended.
                mc.options.pauseOnLostFocus = false;
                if (mc.screen instanceof PauseScreen) mc.setScreen(null);
                MinecraftServer server = mc.getSingleplayerServer();
                // Retries on each call until the client player exists, has lived 40 ticks, and the
                // integrated server is present.
                if (mc.player == null || server == null || mc.player.tickCount < 40) return;
                mc.options.hideGui = true;
                // Runs on the server thread: freezes time, weather and mob spawning, fixes the
                // time of day at 6000, then places the lamps.
                server.execute(() -> {
                    ServerLevel level = server.overworld();
                    GameRules rules = level.getGameRules();
                    rules.set(GameRules.ADVANCE_TIME, false, server);
                    rules.set(GameRules.ADVANCE_WEATHER, false, server);
                    rules.set(GameRules.SPAWN_MOBS, false, server);
                    ShowcaseDirector.setDayTime(level, 6000L);
                    List<Placed> placed = new ArrayList<>();
                    LampType[] types = LampType.values();
                    for (int i = 0; i < types.length; i++) {
                        // Lamp i goes to column i % PER_ROW, spaced SPACING in x, and row i /
                        // PER_ROW, spaced ROW_SPACING in z; for example, i = 7 lands at ORIGIN
                        // offset by (2, 0, 9).
                        BlockPos pos = ORIGIN.offset((i % PER_ROW) * SPACING, 0, (i / PER_ROW) * ROW_SPACING);
                        placed.add(new Placed(types[i],
                                ShowcaseBuilder.placeLamp(level, pos, types[i], DyeColor.WHITE)));
                    }
                    LOGGER.info("[MostLight finishtest] {} lamp types placed", placed.size());
                    // The list is published only after every lamp is placed, so BUILDING never
                    // sees a partial list.
                    LAMPS.set(placed);
                });
                // Moves on without waiting for the task; BUILDING polls LAMPS until the server has
                // run it.
                stage = Stage.BUILDING;
            }
            case BUILDING -> {
                if (LAMPS.get() == null) return;
                step = 0;
                // Step 0 needs no wrenching, so CLICKED is set here directly and the first CHECK
                // compares the freshly placed default finishes after a 100-call delay.
                CLICKED.set(0);
                stage = Stage.CHECK;
                wait = 100;
            }
            case CLICK -> {
                MinecraftServer server = mc.getSingleplayerServer();
                UUID uuid = mc.player.getUUID();
                // Copies step into a local so the server task publishes the step it was queued
                // for, not a later value of the field.
                int target = step;
                server.execute(() -> {
                    ServerPlayer player = server.getPlayerList().getPlayer(uuid);
                    player.setShiftKeyDown(false);
                    player.setItemInHand(InteractionHand.MAIN_HAND,
                            new ItemStack(ModBlocks.DESIGNER_WRENCH.get()));
                    for (Placed lamp : LAMPS.get()) {
                        // The hit point is the centre of the lamp's north face, the block centre
                        // moved half a block north, matching the NORTH face given in the hit
                        // result.
                        Vec3 hit = Vec3.atCenterOf(lamp.pos()).relative(Direction.NORTH, 0.5);
                        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                                new BlockHitResult(hit, Direction.NORTH, lamp.pos(), false)));
                    }
                    // Set only after every lamp has been wrenched, so CHECK on the client waits
                    // for the whole round.
                    CLICKED.set(target);
                });
                stage = Stage.CHECK;
                wait = 20;
            }
            case CHECK -> {
                // Returns on each call until the server reports that this step's wrench round is
                // done.
                if (CLICKED.get() != step) return;
                int stepFailures = 0;
                for (Placed lamp : LAMPS.get()) {
                    LampFinish expected = expected(lamp.type(), step);
                    BlockState state = mc.level.getBlockState(lamp.pos());
                    LampFinish shown = mc.level.getBlockEntity(lamp.pos()) instanceof LampBlockEntity entity
                            ? entity.finish() : null;
                    // The finish tint (index 3) as the renderer resolves it from the client level.
                    BlockTintSource source = mc.getBlockColors().getTintSource(state, 3);
                    int tint = source == null ? -1 : source.colorInWorld(state, mc.level, lamp.pos());
                    checked++;
                    // A lamp passes only if both the client block entity finish and the resolved
                    // tint match; the tint is compared with the expected color made opaque, the
                    // form LampColors.tint returns.
                    if (shown == expected && tint == (0xff000000 | expected.color())) continue;
                    stepFailures++;
                    // The tint is logged as six hex digits, with the alpha byte dropped.
                    LOGGER.error("[MostLight finishtest] step {} {}: expected {}, client block entity {},"
                                    + " tint {}",
                            step, lamp.type().id(), expected.getSerializedName(),
                            shown == null ? "none" : shown.getSerializedName(),
                            String.format("%06X", tint & 0xFFFFFF));
                }
                failures += stepFailures;
                LOGGER.info("[MostLight finishtest] step {}/{}: {}/{} lamps show the expected finish",
                        step, STEPS, LAMPS.get().size() - stepFailures, LAMPS.get().size());
                // Screenshots for this step start at row 0, with the player moved in front of it
                // and a 40-call delay before the first shot.
                row = 0;
                teleport(mc, row);
                stage = Stage.SHOOT;
                wait = 40;
            }
            case SHOOT -> {
                // An open screen is closed and the shot retried 10 calls later, so nothing covers
                // the world in the image.
                if (mc.screen != null) {
                    mc.setScreen(null);
                    wait = 10;
                    return;
                }
                // For example, row 1 of step 3 is saved as finish_row1_step03.png.
                Screenshot.grab(mc.gameDirectory,
                        String.format("finish_row%d_step%02d.png", row, step),
                        mc.getMainRenderTarget(), 1, comp -> {});
                row++;
                // More rows remain while row * PER_ROW is below the lamp count; 14 lamps give rows
                // 0, 1 and 2, since 3 * 6 = 18 is not below 14.
                if (row * PER_ROW < LAMPS.get().size()) {
                    teleport(mc, row);
                    wait = 30;
                    return;
                }
                // After the shots for step STEPS the test ends; otherwise the next step begins
                // with a wrench round.
                if (step >= STEPS) {
                    stage = Stage.LEAVING;
                    return;
                }
                step++;
                stage = Stage.CLICK;
            }
            case LEAVING -> {
                LOGGER.info("[MostLight finishtest] done: {}/{} checks OK, {} failures",
                        checked - failures, checked, failures);
                mc.options.hideGui = false;
                mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
                stage = Stage.DONE;
                mc.stop();
            }
        }
    }

    /**
     * Starts at the type's default finish and applies next() once per click, but only for types
     * whose hasFinish is true; other types keep their default at any click count. For example,
     * clicks = 2 gives default.next().next().
     */
    private static LampFinish expected(LampType type, int clicks) {
        LampFinish finish = type.defaultFinish();
        for (int i = 0; type.hasFinish() && i < clicks; i++) finish = finish.next();
        return finish;
    }

    private static void teleport(Minecraft mc, int row) {
        MinecraftServer server = mc.getSingleplayerServer();
        UUID uuid = mc.player.getUUID();
        // Centres the view on the row: with these constants x is ORIGIN x + 5 * 2 / 2.0 + 0.5 =
        // +5.5, midway between the first lamp's centre at +0.5 and the last at +10.5.
        double x = ORIGIN.getX() + (PER_ROW - 1) * SPACING / 2.0 + 0.5;
        double y = ORIGIN.getY();
        // Stands 5 blocks toward negative z from the row; row 1 gives z = 9 - 5 = 4 relative to
        // ORIGIN.
        double z = ORIGIN.getZ() + row * ROW_SPACING - 5;
        server.execute(() -> {
            ServerPlayer player = server.getPlayerList().getPlayer(uuid);
            if (player != null) {
                // Flying is switched on and synced so the player stays at the teleport height
                // instead of falling.
                player.getAbilities().flying = true;
                player.onUpdateAbilities();
                // Yaw 0 faces positive z, toward the row, and pitch -8 tilts the view slightly
                // upward.
                player.teleportTo(server.overworld(), x, y, z, Set.of(), 0, -8, true);
            }
        });
    }
}
