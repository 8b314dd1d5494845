// Stand-in for Minecraft's ResolvableModel.
package net.minecraft.client.resources.model;
import net.minecraft.resources.*;
public interface ResolvableModel {
	void resolveDependencies(Resolver resolver);
	interface Resolver { void markDependency(Identifier id); }
}
