package com.drarovo.mostlight.crafting;

import com.drarovo.mostlight.registry.ModBlocks;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

/**
 * The workbench menu. It has no slots: crafting takes from and gives to the
 * player's inventory, and each recipe and colour is one menu button.
 */
public class LampWorkbenchMenu extends AbstractContainerMenu {
    /** Where the workbench stands; NULL on the client. */
    private final ContainerLevelAccess access;

    /** Client side: made by the menu type when the server opens the workbench. */
    public LampWorkbenchMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public LampWorkbenchMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(ModRecipes.WORKBENCH_MENU.get(), containerId);
        this.access = access;
    }

    /**
     * Crafts what the button index names: recipe × 16 + dye colour ordinal, the
     * recipe counted in WorkbenchCrafting's sorted list. False, with nothing taken,
     * when the index is out of range or a material or the dye is missing.
     */
    @Override
    public boolean clickMenuButton(Player player, int index) {
        List<WorkbenchRecipe> recipes = WorkbenchCrafting.recipes(player.level());
        int colors = DyeColor.values().length;
        if (index < 0 || index / colors >= recipes.size()) {
            return false;
        }
        return WorkbenchCrafting.craft(player, recipes.get(index / colors), DyeColor.values()[index % colors]);
    }

    /** Open while the player stays near the workbench block. */
    @Override
    public boolean stillValid(Player player) {
        return stillValid(access, player, ModBlocks.WORKBENCH.get());
    }

    /** No slots, so shift-click moves nothing. */
    @Override
    public ItemStack quickMoveStack(Player player, int slot) {
        return ItemStack.EMPTY;
    }
}
