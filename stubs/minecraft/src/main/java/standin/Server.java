// Stand-in host: the dedicated server — console commands from a stream until "stop", or the game tests.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Iterator;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;

public final class Server {
    public static int run(Path gameDir, InputStream commands) {
        Bootstrap.run();
        MinecraftServer server = new MinecraftServer(gameDir, true);
        Hooks.get().serverStarted(server);
        if (Hooks.get().gameTestsEnabled()) return GameTestRunner.runAll(server);
        // one console command per line (leading '/' optional), a server tick after each, until "stop" or the end of the input
        CommandSourceStack console = server.createCommandSourceStack();
        Iterator<String> lines = new BufferedReader(new InputStreamReader(commands)).lines().map(String::strip).iterator();
        while (server.isRunning() && lines.hasNext()) {
            String line = lines.next();
            if (line.equals("stop") || line.equals("/stop")) server.halt();
            else if (!line.isEmpty()) { server.getCommands().performPrefixedCommand(console, line); server.tick(); }
        }
        return 0;
    }
}
