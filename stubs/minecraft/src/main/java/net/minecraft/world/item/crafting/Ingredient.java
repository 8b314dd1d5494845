// Stand-in for Minecraft's Ingredient: a set of items (JSON: "ns:item" or a list of them).
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
public record Ingredient(List<Holder<Item>> values) implements Predicate<ItemStack> {
	private static final Codec<List<Holder<Item>>> LIST = BuiltInRegistries.ITEM.holderByNameCodec().listOf();
	public static final Codec<Ingredient> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ingredient v) { return LIST.encodeStart(ops, v.values); }
		// Takes one item id or a list; Minecraft's codec also takes a #tag and rejects an empty
		// list.
		public <T> DataResult<Ingredient> parse(DynamicOps<T> ops, T input) { DataResult<Holder<Item>> one = BuiltInRegistries.ITEM.holderByNameCodec().parse(ops, input); return one.isSuccess() ? one.map(h -> new Ingredient(List.of(h))) : LIST.parse(ops, input).map(Ingredient::new); }
	};
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.holderRegistry(Registries.ITEM).apply(ByteBufCodecs.list()).map(Ingredient::new, Ingredient::values);
	public Stream<Holder<Item>> items() { return values.stream(); }
	public boolean test(ItemStack stack) { return values.stream().anyMatch(h -> stack.is(h.value())); }
}
