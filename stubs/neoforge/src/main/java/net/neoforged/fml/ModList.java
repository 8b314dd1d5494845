// Stand-in for FML's ModList: this mod, Minecraft and NeoForge, plus the optional mods named in standin.mods.
package net.neoforged.fml;

import java.util.Set;
import standin.Mods;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private static final Set<String> OWN = Set.of("minecraft", "mostlight", "neoforge");
    private ModList() {}
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return OWN.contains(modId) || Mods.loaded(modId); }
}
