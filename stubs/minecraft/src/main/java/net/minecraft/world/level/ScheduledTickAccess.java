// Stand-in for Minecraft's ScheduledTickAccess (no tick scheduling in the stand-in).
package net.minecraft.world.level;
public interface ScheduledTickAccess {
}
