// Stand-in host: the headless client — loader client init, title screen, ticks until Minecraft.stop().
package standin;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Client {
    private static final Logger LOGGER = LoggerFactory.getLogger("Client");

    private Client() {}

    public static int run(Path gameDir) {
        Bootstrap.run();
        Minecraft mc = new Minecraft(gameDir.toFile());
        Hooks.get().clientInit(mc);
        mc.init();
        // ticks run back to back (faster than 20 per second); a client nobody stops ends after an hour of game time
        int limit = Integer.getInteger("standin.maxTicks", 72000);
        for (int ticks = 0; mc.isRunning(); ticks++) {
            if (ticks >= limit) {
                LOGGER.error("Client not stopped after {} ticks", limit);
                mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
                return 1;
            }
            mc.tick();
        }
        mc.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE);
        LOGGER.info("Stopping client");
        return 0;
    }
}
