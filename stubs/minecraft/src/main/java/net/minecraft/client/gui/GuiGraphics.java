// Stand-in for Minecraft's GuiGraphics (records what is drawn).
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public class GuiGraphics {
	private final List<String> strings = new ArrayList<>();
	private final List<ItemStack> items = new ArrayList<>();
	public int guiWidth() { return 427; }
	public int guiHeight() { return 240; }
	public void drawString(Font font, Component text, int x, int y, int color) { strings.add(text.getString()); }
	public void renderItem(ItemStack stack, int x, int y) { items.add(stack); }
	public List<String> strings() { return strings; }
	public List<ItemStack> items() { return items; }
}
