// Stand-in for Minecraft's TestData: a game test's settings.
package net.minecraft.gametest.framework;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public record TestData<E>(E environment, Identifier structure, int maxTicks, int setupTicks, boolean required, Rotation rotation, boolean manualOnly, int maxAttempts, int requiredSuccesses, boolean skyAccess, int padding) {}
