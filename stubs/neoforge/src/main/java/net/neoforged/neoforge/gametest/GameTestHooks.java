// Stand-in for NeoForge's GameTestHooks: game tests run when neoforge.gameTestServer (or neoforge.enableGameTest) is true.
package net.neoforged.neoforge.gametest;
public final class GameTestHooks {
	private GameTestHooks() {}
	public static boolean isGametestEnabled() { return Boolean.getBoolean("neoforge.gameTestServer") || Boolean.getBoolean("neoforge.enableGameTest"); }
}
