// Stand-in for Minecraft's Player: inventory, abilities, hands and the open menu.
package net.minecraft.world.entity.player;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) { public boolean stillValid(Player p) { return true; } public ItemStack quickMoveStack(Player p, int i) { return ItemStack.EMPTY; } };
	public AbstractContainerMenu containerMenu = inventoryMenu;
	public static class Abilities { public boolean invulnerable, flying, mayfly, instabuild; }
	protected Player(Level level, GameProfile profile) { super(level); uuid = profile.id(); }
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public void onUpdateAbilities() {}
	/**
	 * Fixed at 4.5; Minecraft reads the block interaction range attribute, whose default is 4.5.
	 */
	public double blockInteractionRange() { return 4.5; }
	public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND, stack); }
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
}
