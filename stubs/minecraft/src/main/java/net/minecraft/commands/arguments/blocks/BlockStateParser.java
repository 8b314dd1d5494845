// Stand-in for Minecraft's BlockStateParser: "namespace:block[prop=value,...]{nbt}" for registered blocks.
package net.minecraft.commands.arguments.blocks;
import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import org.jetbrains.annotations.*;
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BlockStateParser {
	private static final Pattern SPEC = Pattern.compile("([a-z0-9_.:/-]+)(?:\\[(.+?)])?(\\{.*})?");
	public record BlockResult(BlockState blockState, Map<Property<?>, Comparable<?>> properties, @Nullable CompoundTag nbt) {}
	private static CommandSyntaxException error(String message) { return new SimpleCommandExceptionType(new LiteralMessage(message)).create(); }
	public static BlockResult parseForBlock(HolderLookup<Block> blocks, String input, boolean allowNbt) throws CommandSyntaxException {
		Matcher m = SPEC.matcher(input);
		if (!m.matches() || m.group(3) != null && !allowNbt) throw error("Malformed block '" + input + "'");
		String name = m.group(1);
		Block block = blocks.get(ResourceKey.create(Registries.BLOCK, Identifier.parse(name))).orElseThrow(() -> error("Unknown block type '" + name + "'")).value();
		BlockState state = block.defaultBlockState();
		Map<Property<?>, Comparable<?>> properties = new LinkedHashMap<>();
		// A repeated property name overwrites the earlier value here, while Minecraft rejects it
		// as a duplicate property.
		if (m.group(2) != null) for (String pair : m.group(2).split(",")) {
			String[] kv = pair.split("=", 2);
			Property<?> property = block.getStateDefinition().getProperty(kv[0]);
			Comparable<?> value = property == null || kv.length < 2 ? null : property.getValue(kv[1]).orElse(null);
			if (value == null) throw error("Block " + name + " can't take '" + pair + "'");
			properties.put(property, value);
			state = state.setValue((Property) property, (Comparable) value);
		}
		try {
			return new BlockResult(state, properties, m.group(3) == null ? null : (CompoundTag) tag(JsonParser.parseString(m.group(3))));
		} catch (JsonParseException e) { throw error("Malformed block data: " + e.getMessage()); }
	}
	private static Tag tag(JsonElement json) {
		if (json.isJsonObject()) { CompoundTag c = new CompoundTag(); json.getAsJsonObject().entrySet().forEach(e -> c.put(e.getKey(), tag(e.getValue()))); return c; }
		if (json.isJsonArray()) { ListTag l = new ListTag(); json.getAsJsonArray().forEach(e -> l.add(tag(e))); return l; }
		String s = json.getAsString();
		// Block data is read as JSON, and numbers become only IntTag or DoubleTag depending on
		// whether the text has a dot, unlike Minecraft's SNBT, which keeps typed suffixes such as
		// byte or long.
		return !json.getAsJsonPrimitive().isNumber() ? StringTag.valueOf(s) : s.contains(".") ? DoubleTag.valueOf(Double.parseDouble(s)) : IntTag.valueOf(Integer.parseInt(s));
	}
}
