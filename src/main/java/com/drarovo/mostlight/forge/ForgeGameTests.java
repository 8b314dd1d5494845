/*
 * Registers the mod's game tests with Forge's GameTest framework through four nested holder
 * classes, each bound to its own namespace. Forge finds each @GameTestHolder class and calls its
 * @GameTestGenerator method. That method passes the same namespace and one or more test classes to
 * GameTests.of, which builds the TestFunction collection.
 */
package com.drarovo.mostlight.forge;

import com.drarovo.mostlight.test.CreateExploitTests;
import com.drarovo.mostlight.test.ExploitTests;
import com.drarovo.mostlight.test.GameTests;
import com.drarovo.mostlight.test.LampGameTests;
import com.drarovo.mostlight.test.StorageModTests;
import com.drarovo.mostlight.test.WorldEditTests;

import java.util.Collection;

import net.minecraft.gametest.framework.GameTestGenerator;
import net.minecraft.gametest.framework.TestFunction;
import net.minecraftforge.gametest.GameTestHolder;

public final class ForgeGameTests {
    /**
     * Private, so the outer class cannot be instantiated; it only groups the holders.
     */
    private ForgeGameTests() {
    }

    /**
     * The namespace here must stay identical to the string passed to GameTests.of below; rename
     * both together.
     */
    @GameTestHolder("mostlight")
    public static final class Lamps {
        @GameTestGenerator
        public static Collection<TestFunction> tests() {
            // Lamps is the only holder that merges two test classes into one collection.
            return GameTests.of("mostlight", LampGameTests.class, ExploitTests.class);
        }
    }

    @GameTestHolder("mostlight_create")
    public static final class Create {
        @GameTestGenerator
        public static Collection<TestFunction> tests() {
            return GameTests.of("mostlight_create", CreateExploitTests.class);
        }
    }

    @GameTestHolder("mostlight_worldedit")
    public static final class WorldEdit {
        @GameTestGenerator
        public static Collection<TestFunction> tests() {
            return GameTests.of("mostlight_worldedit", WorldEditTests.class);
        }
    }

    @GameTestHolder("mostlight_storage")
    public static final class Storage {
        @GameTestGenerator
        public static Collection<TestFunction> tests() {
            return GameTests.of("mostlight_storage", StorageModTests.class);
        }
    }
}
