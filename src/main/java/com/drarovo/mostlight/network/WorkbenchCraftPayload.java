package com.drarovo.mostlight.network;

import com.drarovo.mostlight.crafting.LampWorkbenchMenu;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Le joueur a cliqué sur une recette de l'établi. Le client n'envoie que l'index (le bouton) ;
 * c'est le menu côté serveur qui le résout.
 */
public record WorkbenchCraftPayload(int containerId, int button) {
  public static final class_2960 ID = new class_2960("mostlight", "workbench_craft");

  public void write(class_2540 buf) {
    buf.method_10804(this.containerId);
    buf.method_10804(this.button);
  }

  public static WorkbenchCraftPayload read(class_2540 buf) {
    // Both ints are VarInts, read in the order write puts them.
    return new WorkbenchCraftPayload(buf.method_10816(), buf.method_10816());
  }

  public static void handle(WorkbenchCraftPayload payload, class_3222 player) {
    player.method_14234();
    // A click for a container that is no longer open, or from a spectator, is ignored.
    if (player.field_7512 instanceof LampWorkbenchMenu menu
        && menu.field_7763 == payload.containerId()
        && !player.method_7325()
        && menu.method_7597(player)) {
      menu.method_7604(player, payload.button());
    }
  }
}
