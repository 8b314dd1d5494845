// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	/**
	 * Keeps the corners as given, whereas Minecraft sorts each axis.
	 */
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2; }
	public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
	public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }
}
