// Stand-in for Minecraft's FeatureFlagSet (every feature is enabled in the stand-in).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private final String name;
    FeatureFlagSet(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
