// Stand-in for Minecraft's BlockStateParser: "namespace:block[prop=value]{snbt}" for registered blocks.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import org.jetbrains.annotations.Nullable;

public final class BlockStateParser {
    private BlockStateParser() {}

    public record BlockResult(BlockState blockState, Map<Property<?>, Comparable<?>> properties, @Nullable CompoundTag nbt) {}

    private static CommandSyntaxException error(StringReader reader, String message) { return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader); }

    public static BlockResult parseForBlock(HolderLookup<Block> blocks, String input, boolean allowNbt) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        int start = reader.getCursor();
        while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/')) reader.skip();
        String blockName = input.substring(start, reader.getCursor());
        Identifier id = Identifier.tryParse(blockName);
        Optional<Block> block = id == null ? Optional.empty() : blocks.get(ResourceKey.create(Registries.BLOCK, id)).map(h -> h.value());
        if (block.isEmpty()) { reader.setCursor(start); throw error(reader, "Unknown block type '" + blockName + "'"); }
        BlockState state = block.get().defaultBlockState();
        Map<Property<?>, Comparable<?>> properties = new LinkedHashMap<>();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                String name = reader.readUnquotedString();
                Property<?> property = block.get().getStateDefinition().getProperty(name);
                if (property == null) throw error(reader, "Block " + id + " does not have property '" + name + "'");
                reader.expect('=');
                state = set(reader, state, property, reader.readUnquotedString(), properties);
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect(']');
        }
        CompoundTag nbt = null;
        if (allowNbt && reader.canRead() && reader.peek() == '{') nbt = (CompoundTag) readTag(reader);
        if (reader.canRead()) throw error(reader, "Unexpected trailing data");
        return new BlockResult(state, properties, nbt);
    }

    private static <T extends Comparable<T>> BlockState set(StringReader reader, BlockState state, Property<T> property, String value, Map<Property<?>, Comparable<?>> out) throws CommandSyntaxException {
        Optional<T> parsed = property.getValue(value);
        if (parsed.isEmpty()) throw error(reader, "Block property '" + property.getName() + "' can't take value '" + value + "'");
        out.put(property, parsed.get());
        return state.setValue(property, parsed.get());
    }

    // SNBT: compounds, lists, quoted/unquoted strings, numbers with b/s/l/f/d suffixes
    private static Tag readTag(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw error(reader, "Expected value");
        char c = reader.peek();
        if (c == '{') {
            reader.skip();
            CompoundTag tag = new CompoundTag();
            for (reader.skipWhitespace(); reader.canRead() && reader.peek() != '}'; reader.skipWhitespace()) {
                String key = reader.readString();
                reader.skipWhitespace();
                reader.expect(':');
                tag.put(key, readTag(reader));
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect('}');
            return tag;
        }
        if (c == '[') {
            reader.skip();
            ListTag list = new ListTag();
            for (reader.skipWhitespace(); reader.canRead() && reader.peek() != ']'; reader.skipWhitespace()) {
                list.add(readTag(reader));
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect(']');
            return list;
        }
        if (c == '"' || c == '\'') return StringTag.valueOf(reader.readQuotedString());
        String word = reader.readUnquotedString();
        if (word.isEmpty()) throw error(reader, "Expected value");
        try {
            char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
            String n = word.substring(0, word.length() - 1);
            return switch (suffix) {
                case 'b' -> ByteTag.valueOf(Byte.parseByte(n));
                case 's' -> ShortTag.valueOf(Short.parseShort(n));
                case 'l' -> LongTag.valueOf(Long.parseLong(n));
                case 'f' -> FloatTag.valueOf(Float.parseFloat(n));
                case 'd' -> DoubleTag.valueOf(Double.parseDouble(n));
                default -> word.contains(".") ? DoubleTag.valueOf(Double.parseDouble(word)) : IntTag.valueOf(Integer.parseInt(word));
            };
        } catch (NumberFormatException e) {
            return word.equals("true") || word.equals("false") ? ByteTag.valueOf((byte) (word.equals("true") ? 1 : 0)) : StringTag.valueOf(word);
        }
    }
}
