// Stand-in for Minecraft's TextureSlots.
package net.minecraft.client.resources.model.sprite;
import java.util.*;
import net.minecraft.resources.*;
public record TextureSlots(Map<String, String> slots) {
	public Material getMaterial(String name) {
		while (name != null && name.startsWith("#")) name = slots.get(name.substring(1));
		return name == null ? Material.MISSING : new Material(Identifier.parse(name));
	}
}
