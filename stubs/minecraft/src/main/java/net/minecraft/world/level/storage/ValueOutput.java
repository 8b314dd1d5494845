// Stand-in for Minecraft's ValueOutput (here always backed by a CompoundTag, as TagValueOutput is).
package net.minecraft.world.level.storage;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public class ValueOutput {
	private final CompoundTag tag;
	private final HolderLookup.Provider registries;
	public ValueOutput(CompoundTag tag, HolderLookup.Provider registries) { this.tag = tag; this.registries = registries; }
	public void putInt(String key, int v) { tag.putInt(key, v); }
	public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), value).getOrThrow()); }
}
