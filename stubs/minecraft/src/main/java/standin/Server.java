// Stand-in host: the dedicated server — console commands from a stream until "stop", or the game tests.
package standin;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.server.*;
public final class Server {
	public static int run(Path gameDir, InputStream commands) {
		Bootstrap.run();
		MinecraftServer server = new MinecraftServer(gameDir, true);
		Hooks.get().serverStarted(server);
		if (Hooks.get().gameTestsEnabled()) return GameTestRunner.runAll(server);
		CommandSourceStack console = server.createCommandSourceStack();
		Iterator<String> lines = new BufferedReader(new InputStreamReader(commands)).lines().map(String::strip).iterator();
		// Ticks once after each non-empty command, whereas Minecraft's server ticks on its own
		// clock.
		while (server.isRunning() && lines.hasNext()) {
			String line = lines.next();
			if (line.equals("stop") || line.equals("/stop")) server.halt();
			else if (!line.isEmpty()) { server.getCommands().performPrefixedCommand(console, line); server.tick(); }
		}
		return 0;
	}
}
