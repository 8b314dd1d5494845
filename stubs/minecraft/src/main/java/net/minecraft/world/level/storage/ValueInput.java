// Stand-in for Minecraft's ValueInput (here always backed by a CompoundTag, as TagValueInput is).
package net.minecraft.world.level.storage;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public class ValueInput {
	private final CompoundTag tag;
	private final HolderLookup.Provider registries;
	public ValueInput(CompoundTag tag, HolderLookup.Provider registries) { this.tag = tag; this.registries = registries; }
	public int getIntOr(String key, int def) { return tag.getIntOr(key, def); }
	public <T> Optional<T> read(String key, Codec<T> codec) { Tag t = tag.get(key); return t == null ? Optional.empty() : codec.parse(registries.createSerializationContext(NbtOps.INSTANCE), t).result(); }
}
