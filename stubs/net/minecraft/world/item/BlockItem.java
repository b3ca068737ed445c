// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
  public final Block block;

  public BlockItem(Block block, Properties properties) {
    super(properties);
    this.block = block;
  }

  public static CompoundTag m_186336_(ItemStack stack) {
    return stack.m_41783_() != null && stack.m_41783_().get("BlockEntityTag") instanceof CompoundTag data ? data : null;
  }
}
