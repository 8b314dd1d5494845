// Stand-in for Fabric Loader's launcher: installs the Fabric hooks, then runs the dedicated server or the headless client.
package standin.fabric;

import java.io.InputStream;
import java.nio.file.Path;
import standin.*;

public final class FabricStart {
    private FabricStart() {}

    public static void main(String[] args) {
        System.exit(run(args.length > 0 ? args[0] : "", Path.of(System.getProperty("standin.gameDir", "run")), System.in));
    }

    public static int run(String side, Path gameDir, InputStream in) {
        FabricHooks.INSTANCE.gameDir(gameDir);
        Hooks.install(FabricHooks.INSTANCE);
        return switch (side) {
            case "server" -> Server.run(gameDir, in);
            case "client" -> Client.run(gameDir);
            default -> throw new IllegalArgumentException("first argument: server or client, not '" + side + "'");
        };
    }
}
