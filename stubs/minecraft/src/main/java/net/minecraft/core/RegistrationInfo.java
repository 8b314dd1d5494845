// Stand-in for Minecraft's RegistrationInfo.
package net.minecraft.core;
public record RegistrationInfo(String lifecycle) {
	public static final RegistrationInfo BUILT_IN = new RegistrationInfo("stable");
}
