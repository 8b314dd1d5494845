// Stand-in for Minecraft's GuiGraphics (records what is drawn: text, and items with the tints their item definitions name).
package net.minecraft.client.gui;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.color.item.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
/**
 * Records drawn text and items instead of drawing them, and reports a fixed 427 by 240 size where
 * Minecraft uses the scaled window.
 */
public class GuiGraphics {
	private static final Map<Item, List<ItemTintSource>> TINTS = new HashMap<>();
	private final List<String> strings = new ArrayList<>();
	private final List<DrawnItem> items = new ArrayList<>();
	public record DrawnItem(ItemStack stack, List<Integer> tints) {}
	public int guiWidth() { return 427; }
	public int guiHeight() { return 240; }
	public void drawString(Font font, Component text, int x, int y, int color) { strings.add(text.getString()); }
	public void renderItem(ItemStack stack, int x, int y) {
		Minecraft mc = Minecraft.getInstance();
		items.add(new DrawnItem(stack, tints(stack.getItem()).stream().map(tint -> tint.calculate(stack, mc.level, mc.player)).toList()));
	}
	// The tint sources of the item's definition, assets/<namespace>/items/<path>.json; none without one (the missing model).
	private static synchronized List<ItemTintSource> tints(Item item) {
		return TINTS.computeIfAbsent(item, i -> {
			Identifier id = BuiltInRegistries.ITEM.getKey(i);
			InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json");
			List<ItemTintSource> out = new ArrayList<>();
			if (in != null) try (Reader reader = new InputStreamReader(in)) {
				JsonObject model = GsonHelper.getAsJsonObject(GsonHelper.parse(reader), "model");
				if (model.has("tints")) for (JsonElement tint : model.getAsJsonArray("tints")) {
					// Minecraft loads item definitions during resource reload, not at the first
					// draw.
					out.add(ItemTintSources.ID_MAPPER.get(Identifier.parse(GsonHelper.getAsString(tint.getAsJsonObject(), "type"))).codec().parse(JsonOps.INSTANCE, tint).getOrThrow());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return out;
		});
	}
	public List<String> strings() { return strings; }
	public List<DrawnItem> items() { return items; }
}
