/*
 * Runs an automated check of the JEI integration, advancing one stage per call of tick, when the
 * mostlight.jeicheck system property is true. It creates a fresh flat creative world, waits for
 * the player and for JeiCheck.ready, then logs JeiCheck.verify's report and errors. Next it opens
 * the workbench category and an orange chandelier's recipes, screenshotting each. Every stage sets
 * the next one, and wait makes tick skip that many calls first. A failure while loading jumps
 * straight to LEAVING, which disconnects and stops the game.
 */
package com.drarovo.mostlight.client;

import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.compat.jei.JeiCheck;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

import org.slf4j.Logger;

/**
 * JEI check: verifies the JEI integration once its runtime is available, then
 * shows the workbench category and a chandelier's recipes and screenshots both.
 */
public final class JeiCheckDirector {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final boolean ENABLED = Boolean.getBoolean("mostlight.jeicheck");
    private static final String WORLD = "mostlight_jeicheck";

    /**
     * Stages run in declaration order, except that LOADING can jump to LEAVING on failure; DONE
     * makes tick a no-op.
     */
    private enum Stage { START, LOADING, CHECK, SHOW_CATEGORY, SHOOT_CATEGORY, SHOW_LAMP,
        SHOOT_LAMP, LEAVING, DONE }

    private static Stage stage = Stage.START;
    private static int wait;
    /**
     * Counts calls spent polling JeiCheck.ready after the player is ready; the poll gives up after
     * 1200.
     */
    private static int loading;
    /**
     * Set in CHECK from verify's error list, and logged as PASSED or FAILED only after the
     * chandelier screenshot.
     */
    private static boolean passed;

    private JeiCheckDirector() {}

    public static void tick() {
        if (!ENABLED || stage == Stage.DONE) return;
        Minecraft mc = Minecraft.getInstance();
        if (wait > 0) {
            wait--;
            return;
        }
        switch (stage) {
            case START -> {
                if (mc.getOverlay() != null) {
                    wait = 20;
                    return;
                }
                // As in the finish test: an old world of the same name is deleted, then a fresh
                // flat creative world is created with a fixed seed.
                if (mc.screen instanceof TitleScreen) {
                    ShowcaseDirector.deleteWorld(mc, WORLD);
                    mc.createWorldOpenFlows().createFreshLevel(WORLD,
                            new LevelSettings("MostLight JEI Check",
                                    GameType.CREATIVE,
                                    new LevelSettings.DifficultySettings(Difficulty.PEACEFUL, false, false),
                                    true, WorldDataConfiguration.DEFAULT),
                            new WorldOptions(20261101L, false, false),
                            access -> access.lookupOrThrow(Registries.WORLD_PRESET)
                                    .getOrThrow(WorldPresets.FLAT).value().createWorldDimensions(),
                            new TitleScreen());
                    stage = Stage.LOADING;
                } else {
                    mc.options.onboardAccessibility = false;
                    mc.setScreen(new TitleScreen());
                    wait = 20;
                }
            }
            case LOADING -> {
                mc.options.pauseOnLostFocus = false;
                if (mc.screen instanceof PauseScreen) mc.setScreen(null);
                // Retries until the client player exists and has lived 60 ticks.
                if (mc.player == null || mc.player.tickCount < 60) return;
                // Without JEI loaded, only this error is logged before leaving, with no
                // screenshots and no PASSED or FAILED line.
                if (!Services.PLATFORM.isModLoaded("jei")) {
                    LOGGER.error("[MostLight jeicheck] FAILED: JEI is not loaded");
                    stage = Stage.LEAVING;
                    return;
                }
                if (!JeiCheck.ready()) {
                    // Wait, for a bounded number of ticks, until the JEI runtime exists.
                    if (++loading > 1200) {
                        LOGGER.error("[MostLight jeicheck] FAILED: the JEI runtime never became available");
                        stage = Stage.LEAVING;
                    }
                    return;
                }
                stage = Stage.CHECK;
            }
            case CHECK -> {
                List<String> report = new ArrayList<>();
                // verify fills report with informational lines and returns the problem lines; an
                // empty returned list means the check passed.
                List<String> wrong = JeiCheck.verify(mc, report);
                report.forEach(line -> LOGGER.info("[MostLight jeicheck] {}", line));
                wrong.forEach(line -> LOGGER.error("[MostLight jeicheck] {}", line));
                passed = wrong.isEmpty();
                stage = Stage.SHOW_CATEGORY;
            }
            case SHOW_CATEGORY -> {
                JeiCheck.showWorkbench();
                stage = Stage.SHOOT_CATEGORY;
                // The screenshot is taken 40 calls after the workbench view is opened.
                wait = 40;
            }
            case SHOOT_CATEGORY -> {
                Screenshot.grab(mc.gameDirectory, "jei_workbench.png",
                        mc.getMainRenderTarget(), 1, comp -> {});
                stage = Stage.SHOW_LAMP;
            }
            case SHOW_LAMP -> {
                // Closes the workbench view before opening the chandelier's recipes.
                mc.setScreen(null);
                JeiCheck.showLamp(ModBlocks.stack(LampType.CHANDELIER, DyeColor.ORANGE));
                stage = Stage.SHOOT_LAMP;
                wait = 40;
            }
            case SHOOT_LAMP -> {
                Screenshot.grab(mc.gameDirectory, "jei_chandelier.png",
                        mc.getMainRenderTarget(), 1, comp -> {});
                // The verdict comes from CHECK alone; the screenshots do not affect it.
                LOGGER.info("[MostLight jeicheck] {}", passed ? "PASSED" : "FAILED");
                mc.setScreen(null);
                stage = Stage.LEAVING;
                wait = 20;
            }
            case LEAVING -> {
                // Any open screen is closed before disconnecting, on the normal path and the
                // failure paths alike.
                mc.setScreen(null);
                mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
                stage = Stage.DONE;
                mc.stop();
            }
        }
    }
}
