// Stand-in host: registers vanilla content once, then lets the loader load the mod.
package standin;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
public final class Bootstrap {
	private static boolean done;
	public static synchronized void run() {
		if (done) return;
		done = true;
		List.of(Blocks.AIR, Items.AIR, BlockEntityType.CHEST, DataComponents.BLOCK_STATE);
		Hooks.get().registerContent();
	}
}
