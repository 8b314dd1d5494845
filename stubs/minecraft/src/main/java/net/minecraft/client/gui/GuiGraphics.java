// Stand-in for Minecraft's GuiGraphics (draw calls are recorded, not drawn).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final int width, height;
    private final List<String> strings = new ArrayList<>();
    private final List<ItemStack> items = new ArrayList<>();

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public void drawString(Font font, String text, int x, int y, int color) { strings.add(text); }
    public void drawString(Font font, Component text, int x, int y, int color) { strings.add(text.getString()); }
    public void renderItem(ItemStack stack, int x, int y) { items.add(stack); }
    public List<String> strings() { return strings; }
    public List<ItemStack> items() { return items; }
}
