// Stand-in for Minecraft's AbstractContainerMenu (the button click and validity; no slots).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public abstract class AbstractContainerMenu {
	public final int containerId;
	private final MenuType<?> menuType;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
	public MenuType<?> getType() { return menuType; }
	public boolean clickMenuButton(Player player, int id) { return false; }
	public abstract boolean stillValid(Player player);
	public abstract ItemStack quickMoveStack(Player player, int index);
	public void removed(Player player) {}
	/**
	 * Allows a fixed squared distance of 64 from the block centre, where Minecraft checks the
	 * player's interaction range.
	 */
	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) { return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.position().distanceToSqr(Vec3.atCenterOf(pos)) <= 64, true); }
}
