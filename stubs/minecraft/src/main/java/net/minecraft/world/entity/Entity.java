// Stand-in for Minecraft's Entity (a position in a level; no physics).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
	protected Level level;
	protected UUID uuid = UUID.randomUUID();
	public int tickCount;
	private Vec3 position = Vec3.ZERO;
	private float yRot, xRot;
	private boolean removed, shiftKeyDown;
	protected Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public UUID getUUID() { return uuid; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	/**
	 * Every entity reports 1.62 here; Minecraft takes eye height from the entity's type and pose.
	 */
	public float getEyeHeight() { return 1.62F; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public void setYRot(float rot) { yRot = rot; }
	public void setXRot(float rot) { xRot = rot; }
	public Direction getDirection() { return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public void tick() { tickCount++; }
}
