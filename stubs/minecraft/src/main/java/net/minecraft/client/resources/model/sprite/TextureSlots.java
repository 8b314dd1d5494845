// Stand-in for Minecraft's TextureSlots (texture variables of a model, "#name" references resolved).
package net.minecraft.client.resources.model.sprite;

import java.util.Map;
import net.minecraft.resources.Identifier;

public record TextureSlots(Map<String, String> slots) {
    public Material getMaterial(String name) {
        String value = name;
        for (int i = 0; i < 16 && value != null && value.startsWith("#"); i++) value = slots.get(value.substring(1));
        return value == null || value.startsWith("#") ? Material.MISSING : new Material(Identifier.parse(value));
    }
}
