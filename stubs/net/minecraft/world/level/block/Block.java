// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;

public class Block {
  /**
   * Non-block items give null here; the game returns air.
   */
  public static Block m_49814_(Item item) { return item instanceof BlockItem blockItem ? blockItem.block : null; }
}
