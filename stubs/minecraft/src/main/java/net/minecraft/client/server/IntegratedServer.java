// Stand-in for Minecraft's IntegratedServer.
package net.minecraft.client.server;
import java.nio.file.*;
import net.minecraft.server.*;
public class IntegratedServer extends MinecraftServer {
	public IntegratedServer(Path worldDir) { super(worldDir, false); }
}
