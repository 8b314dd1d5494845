// Stand-in for NeoForge's launcher: installs the NeoForge hooks, then runs the dedicated server or the headless client.
package standin.neoforge;

import java.io.InputStream;
import java.nio.file.Path;
import net.neoforged.api.distmarker.Dist;
import standin.*;

public final class NeoForgeStart {
    private NeoForgeStart() {}

    public static void main(String[] args) {
        System.exit(run(args.length > 0 ? args[0] : "", Path.of(System.getProperty("standin.gameDir", "run")), System.in));
    }

    public static int run(String side, Path gameDir, InputStream in) {
        // The served bus logs through log4j-api; its simple logger, without the notice that log4j-core is absent.
        if (System.getProperty("log4j2.loggerContextFactory") == null) System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        return switch (side) {
            case "server" -> { Hooks.install(new NeoForgeHooks(Dist.DEDICATED_SERVER, gameDir)); yield Server.run(gameDir, in); }
            case "client" -> { Hooks.install(new NeoForgeHooks(Dist.CLIENT, gameDir)); yield Client.run(gameDir); }
            default -> throw new IllegalArgumentException("first argument: server or client, not '" + side + "'");
        };
    }
}
