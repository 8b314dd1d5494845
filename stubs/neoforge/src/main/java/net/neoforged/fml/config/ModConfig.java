// Stand-in for FML's ModConfig: the config types (a type's file is config/<modid>-<type>.toml).
package net.neoforged.fml.config;
public class ModConfig {
	/**
	 * Only COMMON exists here, while FML also has CLIENT, SERVER and STARTUP.
	 */
	public enum Type { COMMON }
}
