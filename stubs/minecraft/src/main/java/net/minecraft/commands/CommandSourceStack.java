// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final Vec2 rotation;
    private final int permission;
    private final Consumer<Component> output;

    public CommandSourceStack(ServerLevel level, Vec3 position, Vec2 rotation, int permission, Consumer<Component> output) {
        this.level = level; this.position = position; this.rotation = rotation; this.permission = permission; this.output = output;
    }

    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return position; }
    public Vec2 getRotation() { return rotation; }
    public boolean hasPermission(int level) { return permission >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
    public void sendFailure(Component message) { output.accept(message); }
}
