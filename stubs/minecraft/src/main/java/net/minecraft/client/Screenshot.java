// Stand-in for Minecraft's Screenshot (writes a blank image).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;

public final class Screenshot {
    public static void grab(File gameDir, String name, RenderTarget target, int downscale, Consumer<Component> callback) {
        File file = new File(gameDir, "screenshots/" + name);
        file.getParentFile().mkdirs();
        String message = "Saved screenshot as " + file.getName();
        try {
            ImageIO.write(new BufferedImage(target.width / downscale, target.height / downscale, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            message = "Couldn't save screenshot: " + e.getMessage();
        }
        callback.accept(Component.literal(message));
    }
}
