// Stand-in for Minecraft's ModelDebugName.
package net.minecraft.client.resources.model;

@FunctionalInterface
public interface ModelDebugName {
    String debugName();
}
