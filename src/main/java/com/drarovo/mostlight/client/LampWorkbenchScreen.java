/*
 * Sizes the screen from the 16 dye colours and the client's recipe list, and draws each recipe's
 * result once per colour in a grid. A click on a cell becomes a container button index that the
 * server menu decodes. No crafting or checks happen here.
 */
package com.drarovo.mostlight.client;

import com.drarovo.mostlight.crafting.LampWorkbenchMenu;
import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;

/**
 * The workbench screen: one row per recipe, showing its result in each of the
 * 16 colours. Clicking a cell sends its button index (recipe × 16 + colour) to
 * the server menu, which checks and crafts.
 */
public class LampWorkbenchScreen extends AbstractContainerScreen<LampWorkbenchMenu> {
    /** Size of one cell, an item plus a one-pixel border. */
    private static final int CELL = 18;
    /** Where the grid starts inside the screen, below the title. */
    private static final int LEFT = 8;
    private static final int TOP = 18;

    public LampWorkbenchScreen(LampWorkbenchMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Worked example: 8 × 2 + 16 × 18 = 304 pixels wide.
        this.imageWidth = LEFT * 2 + DyeColor.values().length * CELL;
        // Math.max keeps one empty row when there are no recipes: 18 + 18 + 8 = 44 pixels high.
        this.imageHeight = TOP + Math.max(1, WorkbenchCrafting.clientRecipes().size()) * CELL + LEFT;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        List<WorkbenchRecipe> recipes = WorkbenchCrafting.clientRecipes();
        for (int row = 0; row < recipes.size(); row++) {
            for (DyeColor color : DyeColor.values()) {
                // The +1 offsets move each item past the cell's one-pixel border.
                graphics.renderItem(WorkbenchCrafting.variant(recipes.get(row).result(), color),
                        leftPos + LEFT + color.ordinal() * CELL + 1, topPos + TOP + row * CELL + 1);
            }
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        int index = indexAt(event.x(), event.y());
        if (index >= 0) {
            // The vanilla container-button click; the server menu resolves the index.
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, index);
            return true;
        }
        // Clicks outside the grid get the normal container handling.
        return super.mouseClicked(event, doubleClick);
    }

    /** The button index of the cell at the screen position, or -1 when there is none. */
    int indexAt(double x, double y) {
        // floor is needed rather than a cast. For example, a point 5 pixels left of the grid gives
        // -5 / 18 ≈ -0.28, which floors to -1 and is rejected, while a cast would give 0, the
        // first column.
        int column = (int) Math.floor((x - leftPos - LEFT) / CELL);
        int row = (int) Math.floor((y - topPos - TOP) / CELL);
        int colors = DyeColor.values().length;
        if (column < 0 || column >= colors || row < 0 || row >= WorkbenchCrafting.clientRecipes().size()) {
            return -1;
        }
        // Worked example: row 2, column 5 gives 2 × 16 + 5 = 37.
        return row * colors + column;
    }
}
