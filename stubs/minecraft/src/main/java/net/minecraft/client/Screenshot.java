// Stand-in for Minecraft's Screenshot (writes a blank image).
package net.minecraft.client;
import com.mojang.blaze3d.pipeline.*;
import java.awt.image.*;
import java.io.*;
import java.util.function.*;
import javax.imageio.*;
import net.minecraft.network.chat.*;
public final class Screenshot {
	public static void grab(File gameDir, String name, RenderTarget target, int downscale, Consumer<Component> callback) {
		File file = new File(gameDir, "screenshots/" + name);
		file.getParentFile().mkdirs();
		String message = "Saved screenshot as " + file.getName();
		try {
			// Writes a black image at once on this thread, where Minecraft reads the frame and
			// saves it on a worker.
			ImageIO.write(new BufferedImage(target.width / downscale, target.height / downscale, BufferedImage.TYPE_INT_RGB), "png", file);
		} catch (IOException e) {
			message = "Couldn't save screenshot: " + e.getMessage();
		}
		callback.accept(Component.literal(message));
	}
}
