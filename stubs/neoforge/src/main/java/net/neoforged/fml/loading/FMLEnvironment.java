// Stand-in for FML's FMLEnvironment: the stand-in runs as production.
package net.neoforged.fml.loading;
public final class FMLEnvironment {
	private FMLEnvironment() {}
	/**
	 * Always true here, while FML answers false when run from a development environment.
	 */
	public static boolean isProduction() { return true; }
}
