// Stand-in for Minecraft's Direction.
package net.minecraft.core;
import net.minecraft.util.*;
public enum Direction implements StringRepresentable {
	DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);
	private final Axis axis;
	private final Vec3i normal;
	Direction(Axis axis, int x, int y, int z) { this.axis = axis; this.normal = new Vec3i(x, y, z); }
	public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
	public String getSerializedName() { return getName(); }
	public Axis getAxis() { return axis; }
	public Vec3i getUnitVec3i() { return normal; }
	public int getStepX() { return normal.getX(); }
	public int getStepY() { return normal.getY(); }
	public int getStepZ() { return normal.getZ(); }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; }
	public static Direction fromYRot(double rot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(rot / 90.0 + 0.5), 4)]; }
	public static Direction byName(String name) { for (Direction d : values()) if (d.getName().equals(name)) return d; return null; }
	public static Direction getApproximateNearest(double x, double y, double z) {
		Direction best = NORTH; double max = Double.NEGATIVE_INFINITY;
		// A zero vector gives DOWN here because any dot product beats negative infinity; Minecraft
		// starts from a tiny positive bound and returns NORTH.
		for (Direction d : values()) { double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ(); if (dot > max) { max = dot; best = d; } }
		return best;
	}
	public String toString() { return getName(); }
	public enum Axis implements StringRepresentable {
		X, Y, Z;
		public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
		public String getSerializedName() { return getName(); }
		public boolean isHorizontal() { return this != Y; }
		public String toString() { return getName(); }
	}
}
