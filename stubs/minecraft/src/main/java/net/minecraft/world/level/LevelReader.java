// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public interface LevelReader extends BlockGetter {
	boolean isClientSide();
	RegistryAccess registryAccess();
	default <T> HolderLookup.RegistryLookup<T> holderLookup(ResourceKey<? extends Registry<? extends T>> key) { return registryAccess().lookupOrThrow(key); }
}
