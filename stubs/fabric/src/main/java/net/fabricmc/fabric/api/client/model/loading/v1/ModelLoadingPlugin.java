// Stand-in for Fabric API's ModelLoadingPlugin context and the model modifiers it hands out.
package net.fabricmc.fabric.api.client.model.loading.v1;
import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
public interface ModelLoadingPlugin {
	/**
	 * Only two events and extra models here; Fabric's context also has hooks like block state
	 * resolvers.
	 */
	record Context(Event<OnLoad> modifyModelOnLoad, Event<AfterBakeBlock> modifyBlockModelAfterBake, Map<ExtraModelKey<?>, UnbakedExtraModel<?>> extras) {
		public <T> void addModel(ExtraModelKey<T> key, UnbakedExtraModel<T> model) { extras.put(key, model); }
	}
	interface OnLoad { UnbakedModel modifyModelOnLoad(UnbakedModel model, OnLoadContext context); }
	record OnLoadContext(Identifier id) {}
	interface AfterBakeBlock { BlockStateModel modifyModelAfterBake(BlockStateModel model, AfterBakeBlockContext context); }
	record AfterBakeBlockContext(BlockState state, ModelBaker baker) {}
}
