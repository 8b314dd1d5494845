// Stand-in for Minecraft's Material.
package net.minecraft.client.resources.model.sprite;
import net.minecraft.resources.*;
public record Material(Identifier texture) {
	public static final Material MISSING = new Material(Identifier.withDefaultNamespace("missingno"));
	public Baked bake() { return new Baked(this); }
	public record Baked(Material material) {}
}
