// Stand-in for Minecraft's TitleScreen.
package net.minecraft.client.gui.screens;
public class TitleScreen extends Screen {
	public TitleScreen() { super(null); }
}
