/*
 * Builds the game test entries once, lazily, and feeds them to both NeoForge registration points.
 * Test functions go into the TEST_FUNCTION registry, and test instances and environments are added
 * on RegisterGameTestsEvent. Tests come in four namespace groups, and the system property
 * neoforge.enabledGameTestNamespaces can narrow which groups are kept.
 */
package com.drarovo.mostlight.neoforge;

import com.drarovo.mostlight.stress.StressGameTest;
import com.drarovo.mostlight.test.CreateExploitTests;
import com.drarovo.mostlight.test.ExploitTests;
import com.drarovo.mostlight.test.GameTests;
import com.drarovo.mostlight.test.LampGameTests;
import com.drarovo.mostlight.test.StorageModTests;
import com.drarovo.mostlight.test.WorldEditTests;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Registers mostlight's game tests through the shared {@link GameTests} helper. */
@EventBusSubscriber(modid = "mostlight")
public final class NeoForgeGameTests {
    private NeoForgeGameTests() {}

    /**
     * Cached result of tests(); it is null until first use, after which both handlers share the
     * same list.
     */
    private static List<GameTests.Entry> tests;

    private static List<GameTests.Entry> tests() {
        if (tests == null) {
            String property = System.getProperty("neoforge.enabledGameTestNamespaces");
            // A missing or blank property yields null, which keeps every group. Otherwise the
            // names are split on commas without trimming, so "mostlight,mostlight_create" keeps
            // just those two groups. Set.of throws IllegalArgumentException on a repeated name.
            Set<String> enabled = property != null && !property.isBlank() ? Set.of(property.split(",")) : null;
            List<GameTests.Entry> out = new ArrayList<>();
            add(out, enabled, GameTests.of("mostlight", LampGameTests.class, ExploitTests.class, StressGameTest.class));
            add(out, enabled, GameTests.of("mostlight_create", CreateExploitTests.class));
            add(out, enabled, GameTests.of("mostlight_worldedit", WorldEditTests.class));
            add(out, enabled, GameTests.of("mostlight_storage", StorageModTests.class));
            tests = out;
        }
        return tests;
    }

    /** Folds a group into the list, unless the enabled namespaces exclude it. */
    private static void add(List<GameTests.Entry> out, Set<String> enabled, List<GameTests.Entry> group) {
        // A group is matched by its first entry's group name. An empty group is skipped outright,
        // which also keeps getFirst() off an empty list.
        if (!group.isEmpty() && (enabled == null || enabled.contains(group.getFirst().group()))) {
            out.addAll(group);
        }
    }

    /** Registers the test functions, only when game tests are enabled. */
    @SubscribeEvent
    public static void registerFunctions(RegisterEvent event) {
        // RegisterEvent fires once per registry, so the key check limits this to the test-function
        // registry.
        if (event.getRegistryKey().equals(Registries.TEST_FUNCTION) && GameTestHooks.isGametestEnabled()) {
            event.register(Registries.TEST_FUNCTION, helper -> GameTests.registerFunctions(tests(), helper::register));
        }
    }

    @SubscribeEvent
    public static void registerTests(RegisterGameTestsEvent event) {
        GameTests.registerInstances(tests(), event::registerEnvironment, event::registerTest);
    }
}
