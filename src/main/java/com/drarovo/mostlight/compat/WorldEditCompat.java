/*
 * Uses reflection to add MostLight blocks that need a support to WorldEdit's placement-order map,
 * with no compile-time dependency on WorldEdit. Tall lamps get the FINAL stage. Other lamps except
 * cube lamps, and light switches, get LAST. A missing WorldEdit class or field is logged at info
 * level and other failures as a warning, so startup goes on either way.
 */
package com.drarovo.mostlight.compat;

import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.block.CubeLampBlock;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.TallLampBlock;
import com.drarovo.mostlight.link.LightSwitchBlock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;

/**
 * Ajoute à l'ordre de pose de WorldEdit les blocs de MostLight qui dépendent d'un support, pour qu'ils soient
 * posés après lui, comme les portes et les leviers.
 */
public final class WorldEditCompat {
  private static final Logger LOGGER = LogUtils.getLogger();
  private static final String REORDER = "com.sk89q.worldedit.extent.reorder.MultiStageReorder";

  private WorldEditCompat() {
  }

  public static void register() {
    try {
      Class<?> reorder = Class.forName(REORDER);
      Field field = reorder.getDeclaredField("priorityMap");
      field.setAccessible(true);
      @SuppressWarnings("unchecked")
      var priorityMap = (Map<Object, Object>) field.get(null);
      @SuppressWarnings({"unchecked", "rawtypes"})
      var priorityClass = (Class<Enum>) Class.forName(REORDER + "$PlacementPriority");
      @SuppressWarnings("unchecked")
      Object tallLampStage = Enum.valueOf(priorityClass, "FINAL");
      @SuppressWarnings("unchecked")
      Object needsSupportStage = Enum.valueOf(priorityClass, "LAST");
      var blockTypes = Class.forName("com.sk89q.worldedit.world.block.BlockTypes");
      Method get = blockTypes.getMethod("get", String.class);
      var listed = 0;
      for (Block block : BuiltInRegistries.BLOCK) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        if (!"mostlight".equals(id.getNamespace())) {
          continue;
        }
        Object stage = null;
        // Tested first, so a tall lamp gets FINAL even if it would also match the lamp test below.
        if (block instanceof TallLampBlock) {
          stage = tallLampStage;
        } else if (block instanceof LampBlock && !(block instanceof CubeLampBlock) || block instanceof LightSwitchBlock) {
          stage = needsSupportStage;
        }
        // Only blocks given a stage are looked up. A null from BlockTypes.get means WorldEdit has
        // no type for that id, so the block is skipped and not counted.
        var type = stage == null ? null : get.invoke(null, id.toString());
        if (type != null) {
          priorityMap.put(type, stage);
          listed++;
        }
      }
      LOGGER.info("[MostLight] WorldEdit : {} blocs posés après leur support, comme les portes et les leviers", listed);
    } catch (ClassNotFoundException | NoSuchFieldException e) {
      LOGGER.info("[MostLight] WorldEdit : pas de liste d'ordre de pose à compléter ({})", e.getMessage());
    } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
      LOGGER.warn("[MostLight] WorldEdit : ordre de pose des lampes non enregistré", e);
    }
  }
}
