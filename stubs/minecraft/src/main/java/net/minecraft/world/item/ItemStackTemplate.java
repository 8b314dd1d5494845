// Stand-in for Minecraft's ItemStackTemplate: an immutable item, count and component patch that makes stacks.
package net.minecraft.world.item;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
public record ItemStackTemplate(Holder<Item> item, int count, DataComponentPatch components) {
	public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("id").forGetter(ItemStackTemplate::item),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count), DataComponentPatch.CODEC.optionalFieldOf("components", DataComponentPatch.EMPTY).forGetter(ItemStackTemplate::components)).apply(i, ItemStackTemplate::new));
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.holderRegistry(Registries.ITEM), ItemStackTemplate::item,
			ByteBufCodecs.VAR_INT, ItemStackTemplate::count, DataComponentPatch.STREAM_CODEC, ItemStackTemplate::components, ItemStackTemplate::new);
	public ItemStackTemplate(Item item) { this(BuiltInRegistries.ITEM.wrapAsHolder(item), 1, DataComponentPatch.EMPTY); }
	public ItemStack create() { return new ItemStack(item, count, components); }
}
