// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
  ItemStack get();
}
