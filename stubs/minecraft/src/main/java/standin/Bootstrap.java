// Stand-in host: registers vanilla content once, then lets the loader load the mod.
package standin;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private static boolean done;

    public static synchronized void run() {
        if (done) return;
        done = true;
        // touching the holders runs their static registrations
        List.of(Blocks.AIR, Items.AIR, BlockEntityType.CHEST, DataComponents.BLOCK_STATE);
        Hooks.get().registerContent();
    }
}
