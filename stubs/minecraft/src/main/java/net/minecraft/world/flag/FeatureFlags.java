// Stand-in for Minecraft's FeatureFlags (with FeatureFlagSet; every feature is enabled in the stand-in).
package net.minecraft.world.flag;
public final class FeatureFlags {
	public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet(), DEFAULT_FLAGS = VANILLA_SET;
	public static final class FeatureFlagSet {}
}
