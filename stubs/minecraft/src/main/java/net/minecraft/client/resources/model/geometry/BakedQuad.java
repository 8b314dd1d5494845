// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.resources.model.geometry;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import org.joml.*;
public record BakedQuad(Vector3fc position0, Vector3fc position1, Vector3fc position2, Vector3fc position3,
						long packedUV0, long packedUV1, long packedUV2, long packedUV3, Direction direction, MaterialInfo materialInfo) {
	public record MaterialInfo(Material.Baked sprite, int tintIndex, boolean shade, int lightEmission) {
		public int flags() { return lightEmission > 0 ? 1 : 0; }
	}
}
