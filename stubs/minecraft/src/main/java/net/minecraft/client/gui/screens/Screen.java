// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
public class Screen {
	protected Minecraft minecraft;
	public int width, height;
	/**
	 * Title is dropped here; Minecraft's Screen stores it for getTitle.
	 */
	protected Screen(Component title) {}
	public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; init(); }
	protected void init() {}
	public void tick() {}
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }
	public void removed() {}
}
