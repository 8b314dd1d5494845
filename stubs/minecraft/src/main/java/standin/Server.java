// Stand-in host: the dedicated server — console commands from a stream until "stop", or the game tests.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Server {
    private static final Logger LOGGER = LoggerFactory.getLogger("Server");

    private Server() {}

    public static int run(Path gameDir, InputStream commands) {
        Bootstrap.run();
        MinecraftServer server = new MinecraftServer(gameDir, true);
        Hooks.get().serverStarted(server);
        if (Hooks.get().gameTestsEnabled()) return GameTestRunner.runAll(server);
        // console lines are read on their own thread and run at the next tick boundary
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                LOGGER.error("Console input failed", e);
            }
            lines.add("stop");
        }, "Server console");
        reader.setDaemon(true);
        reader.start();
        CommandSourceStack console = server.createCommandSourceStack();
        LOGGER.info("Done! Type commands, \"stop\" to end");
        while (server.isRunning()) {
            long start = System.nanoTime();
            for (String line; (line = lines.poll()) != null; ) {
                String command = line.strip();
                if (command.startsWith("/")) command = command.substring(1);
                if (command.isEmpty()) continue;
                if (command.equals("stop")) { server.halt(); break; }
                server.getCommands().performPrefixedCommand(console, command);
            }
            if (!server.isRunning()) break;
            server.tick();
            long left = 50 - (System.nanoTime() - start) / 1_000_000;
            if (left > 0) try { Thread.sleep(left); } catch (InterruptedException e) { break; }
        }
        LOGGER.info("Stopping server");
        return 0;
    }
}
