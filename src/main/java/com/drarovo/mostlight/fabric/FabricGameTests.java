/*
 * Registers the mod's game tests, but only in a development environment or when the
 * fabric-api.gametest system property is set. tests() builds the entry list once. Test functions
 * go into the built-in TEST_FUNCTION registry right away. Environments and instances are added
 * later, when dynamic registries are set up, from the same list captured by the callback. The
 * mostlight.gametests property can narrow the list to a single namespace.
 */
package com.drarovo.mostlight.fabric;

import com.drarovo.mostlight.test.CreateExploitTests;
import com.drarovo.mostlight.test.ExploitTests;
import com.drarovo.mostlight.test.GameTests;
import com.drarovo.mostlight.test.LampGameTests;
import com.drarovo.mostlight.test.StorageModTests;
import com.drarovo.mostlight.test.WorldEditTests;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.registry.DynamicRegistrySetupCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.ResourceKey;

/** Registers MostLight's game tests on Fabric (test functions, environments and instances). */
public final class FabricGameTests implements ModInitializer {

    @Override
    public void onInitialize() {
        // Only the presence of fabric-api.gametest matters, not its value; outside development, an
        // unset property means nothing is registered.
        if (!FabricLoader.getInstance().isDevelopmentEnvironment()
                && System.getProperty("fabric-api.gametest") == null) {
            return;
        }
        List<GameTests.Entry> tests = tests();
        // TEST_FUNCTION is a built-in registry, so functions are registered directly during
        // initialization rather than in the dynamic setup callback below.
        GameTests.registerFunctions(tests,
                (id, fn) -> Registry.register(BuiltInRegistries.TEST_FUNCTION, id, fn));
        // The callback can run for registry views that lack the test registries, so each view is
        // checked before anything is written to it.
        DynamicRegistrySetupCallback.EVENT.register(view -> {
            Optional<Registry<TestEnvironmentDefinition<?>>> envs = view.getOptional(Registries.TEST_ENVIRONMENT);
            Optional<Registry<GameTestInstance>> instances = view.getOptional(Registries.TEST_INSTANCE);
            // If either registry is missing, both are skipped, so an environment is never
            // registered without its instances or the reverse.
            if (envs.isEmpty() || instances.isEmpty()) {
                return;
            }
            // The view exposes the registry as a read-only Registry; the raw cast to
            // WritableRegistry is what allows register to be called.
            WritableRegistry<TestEnvironmentDefinition<?>> envRegistry = (WritableRegistry) envs.get();
            WritableRegistry<GameTestInstance> instRegistry = (WritableRegistry) instances.get();
            GameTests.registerInstances(tests,
                    (id, env) -> envRegistry.register(
                            ResourceKey.create(Registries.TEST_ENVIRONMENT, id),
                            env,
                            RegistrationInfo.BUILT_IN),
                    (id, inst) -> instRegistry.register(
                            ResourceKey.create(Registries.TEST_INSTANCE, id),
                            inst,
                            RegistrationInfo.BUILT_IN));
        });
    }

    private static List<GameTests.Entry> tests() {
        // Setting -Dmostlight.gametests=mostlight_worldedit, for example, yields only the
        // WorldEditTests entries under that namespace; the base "mostlight" namespace is not an
        // accepted value.
        String only = System.getProperty("mostlight.gametests");
        if (only != null) {
            return switch (only) {
                case "mostlight_create" -> GameTests.of(only, CreateExploitTests.class);
                case "mostlight_worldedit" -> GameTests.of(only, WorldEditTests.class);
                case "mostlight_storage" -> GameTests.of(only, StorageModTests.class);
                // An unrecognised value throws during mod initialization instead of silently
                // running no tests.
                default -> throw new IllegalArgumentException("mostlight.gametests: unknown namespace " + only);
            };
        }
        // Without the property, all four namespaces are included; the first list is copied into an
        // ArrayList so the other three can be appended.
        List<GameTests.Entry> out = new ArrayList<>(GameTests.of("mostlight", LampGameTests.class, ExploitTests.class));
        out.addAll(GameTests.of("mostlight_create", CreateExploitTests.class));
        out.addAll(GameTests.of("mostlight_worldedit", WorldEditTests.class));
        out.addAll(GameTests.of("mostlight_storage", StorageModTests.class));
        return out;
    }
}
