// Stand-in for Fabric API's WrapperUnbakedModel: answers as the wrapped model unless overridden.
package net.fabricmc.fabric.api.client.model.loading.v1.wrapper;
import java.util.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.resources.*;
public class WrapperUnbakedModel implements UnbakedModel {
	protected final UnbakedModel wrapped;
	protected WrapperUnbakedModel(UnbakedModel wrapped) { this.wrapped = wrapped; }
	public Identifier parent() { return wrapped.parent(); }
	public UnbakedGeometry geometry() { return wrapped.geometry(); }
	public Map<String, String> textures() { return wrapped.textures(); }
}
