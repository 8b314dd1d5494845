package com.drarovo.mostlight.test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Rotation;

/**
 * Discovers gametests from annotated suite classes and builds both halves of each registration:
 * the {@code TEST_FUNCTION} (the actual body) and the {@code TEST_INSTANCE} (its config).
 * <p>
 * In the {@code mostlight} group, {@code mostlight:foo.bar} runs the structure {@code mostlight:foo.bar}
 * with the function of the same id; any other group gets ids {@code mostlight:<suffix>/foo.bar}, where
 * the suffix is the group name after its first underscore, and uses structures from the group's namespace.
 * Each test is placed in the environment {@code mostlight:batch/<batch>} named by its annotation.
 */
public final class GameTests {
    private GameTests() {}

    public record Entry(
            String group,
            Identifier id,
            Identifier environment,
            Identifier structure,
            GameTest test,
            Consumer<GameTestHelper> function
    ) {
        public ResourceKey<Consumer<GameTestHelper>> functionKey() {
            return ResourceKey.create(Registries.TEST_FUNCTION, id);
        }

        /** The test as data, bound to the given environment and configured from the annotation. */
        public GameTestInstance instance(Holder<TestEnvironmentDefinition<?>> environment) {
            // Rotation is always NONE here. The remaining fixed arguments cannot be set from the
            // annotation.
            return new FunctionGameTestInstance(functionKey(), new TestData(
                    environment,
                    structure,
                    test.timeoutTicks(),
                    test.setupTicks(),
                    test.required(),
                    Rotation.NONE,
                    false,
                    test.attempts(),
                    test.requiredSuccesses(),
                    test.skyAccess(),
                    0
            ));
        }
    }

    public static List<Entry> of(String group, Class<?>... classes) {
        // For group "foo_bar" the prefix is "bar/". A group with no underscore gives indexOf -1,
        // so the whole name is used, e.g. "extras/".
        String prefix = group.equals("mostlight") ? "" : group.substring(group.indexOf('_') + 1) + "/";
        List<Entry> out = new ArrayList<>();
        for (Class<?> type : classes) {
            String className = type.getSimpleName().toLowerCase(Locale.ROOT);
            List<Method> methods = new ArrayList<>(List.of(type.getDeclaredMethods()));
            // getDeclaredMethods has no defined order, so sorting by name keeps ids and
            // registration order stable from run to run.
            methods.sort(Comparator.comparing(Method::getName));
            for (Method method : methods) {
                GameTest test = method.getAnnotation(GameTest.class);
                if (test == null) {
                    continue;
                }
                // Names are lowercased, so two methods differing only in case map to the same id.
                String testName = className + "." + method.getName().toLowerCase(Locale.ROOT);
                // An empty template falls back to the test name, and the structure is looked up in
                // the group's namespace.
                String template = test.template().isEmpty() ? testName : test.template();
                // The camelCase batch name becomes a snake_case environment path.
                Identifier environment = Identifier.fromNamespaceAndPath(
                        "mostlight",
                        "batch/" + test.batch()
                                .replaceAll("([a-z])([A-Z])", "$1_$2")
                                .toLowerCase(Locale.ROOT)
                );
                out.add(new Entry(group,
                        Identifier.fromNamespaceAndPath("mostlight", prefix + testName),
                        environment,
                        Identifier.fromNamespaceAndPath(group, template),
                        test,
                        invoker(method)
                ));
            }
        }
        return out;
    }

    public static void registerFunctions(List<Entry> tests, BiConsumer<Identifier, Consumer<GameTestHelper>> sink) {
        for (Entry entry : tests) {
            sink.accept(entry.id(), entry.function());
        }
    }

    /** Each environment id is created once through {@code environments} and shared by all its tests. */
    public static void registerInstances(
            List<Entry> tests,
            BiFunction<Identifier, TestEnvironmentDefinition<?>, Holder<TestEnvironmentDefinition<?>>> environments,
            BiConsumer<Identifier, GameTestInstance> sink
    ) {
        // Sharing only holds within one call; a second call creates every environment again.
        Map<Identifier, Holder<TestEnvironmentDefinition<?>>> made = new HashMap<>();
        for (Entry entry : tests) {
            Holder<TestEnvironmentDefinition<?>> environment = made.computeIfAbsent(
                    entry.environment(),
                    id -> environments.apply(id, new TestEnvironmentDefinition.AllOf(List.of()))
            );
            sink.accept(entry.id(), entry.instance(environment));
        }
    }

    private static Consumer<GameTestHelper> invoker(Method method) {
        return helper -> {
            try {
                // A null receiver means the method must be static and take exactly one
                // GameTestHelper. A wrong signature fails only when the test runs, not at
                // registration.
                method.invoke(null, helper);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Rethrow the test's own RuntimeException unchanged so its message reaches the
                // framework. Checked exceptions and Errors arrive wrapped in a RuntimeException
                // instead.
                throw cause instanceof RuntimeException runtime ? runtime : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        };
    }
}
