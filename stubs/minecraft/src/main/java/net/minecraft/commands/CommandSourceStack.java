// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and where its feedback goes.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
public record CommandSourceStack(ServerLevel getLevel, Vec3 getPosition, Vec2 getRotation, int permission, Consumer<Component> output) {
	public boolean hasPermission(int level) { return permission >= level; }
	/**
	 * The broadcast flag is ignored here; in Minecraft, true also sends the message to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
	public void sendFailure(Component message) { output.accept(message); }
}
