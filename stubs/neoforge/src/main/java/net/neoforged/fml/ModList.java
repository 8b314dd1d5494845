// Stand-in for FML's ModList: this mod, Minecraft and NeoForge, plus the optional mods named in standin.mods.
package net.neoforged.fml;
import java.util.*;
import standin.*;
public final class ModList {
	private static final ModList INSTANCE = new ModList();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return Set.of("minecraft", "mostlight", "neoforge").contains(modId) || Mods.loaded(modId); }
}
