// Stand-in for Minecraft's PreparableReloadListener: only the shared reload state the model plugin reads.
package net.minecraft.server.packs.resources;
public interface PreparableReloadListener {
	record SharedState(ResourceManager resourceManager) {}
}
