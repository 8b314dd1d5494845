// Stand-in host: the headless client.
package standin;
import java.nio.file.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
public final class Client {
	public static int run(Path gameDir) {
		Bootstrap.run();
		Minecraft mc = new Minecraft(gameDir.toFile());
		for (int ticks = 0; mc.isRunning() && ticks < 72000; ticks++) mc.tick();
		mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
		return mc.isRunning() ? 1 : 0;
	}
}
