// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerLevel getLevel, Vec3 getPosition, Vec2 getRotation, int permission, Consumer<Component> output) {
    public boolean hasPermission(int level) { return permission >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
    public void sendFailure(Component message) { output.accept(message); }
}
