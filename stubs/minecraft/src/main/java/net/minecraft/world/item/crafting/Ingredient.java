// Stand-in for Minecraft's Ingredient: a set of items (JSON: "ns:item" or a list of them).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<Holder<Item>> ITEM = BuiltInRegistries.ITEM.holderByNameCodec();
    public static final Codec<Ingredient> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ingredient v) { return v.items.size() == 1 ? ITEM.encodeStart(ops, v.items.getFirst()) : ITEM.listOf().encodeStart(ops, v.items); }
        public <T> DataResult<Ingredient> parse(DynamicOps<T> ops, T input) {
            DataResult<Holder<Item>> one = ITEM.parse(ops, input);
            return one.isSuccess() ? one.map(h -> new Ingredient(List.of(h))) : ITEM.listOf().parse(ops, input).map(Ingredient::new);
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.holderRegistry(Registries.ITEM)
            .apply(ByteBufCodecs.list()).map(Ingredient::new, i -> i.items);
    private final List<Holder<Item>> items;

    private Ingredient(List<Holder<Item>> items) { this.items = List.copyOf(items); }
    public Stream<Holder<Item>> items() { return items.stream(); }
    public boolean isEmpty() { return items.isEmpty(); }
    @Override public boolean test(ItemStack stack) { return items.stream().anyMatch(h -> stack.is(h.value())); }
    @Override public boolean equals(Object o) { return o instanceof Ingredient i && i.items.equals(items); }
    @Override public int hashCode() { return items.hashCode(); }
    @Override public String toString() { return "Ingredient" + items.stream().map(Holder::getRegisteredName).toList(); }
}
