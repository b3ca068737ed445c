package com.dalvavo.pocketshulker.inventory;

import com.dalvavo.pocketshulker.PocketShulker;
import com.dalvavo.pocketshulker.item.PocketShulkerItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * What may enter a pocket: no pockets, nothing tagged {@code pocketshulker:not_storable}, no
 * items that refuse container items, no shulker boxes and nothing that holds an inventory itself.
 */
public final class StorageRules {
  public static final TagKey<Item> NOT_STORABLE =
      ItemTags.create(new ResourceLocation(PocketShulker.MOD_ID, "not_storable"));

  private StorageRules() {}

  /**
   * Empty stacks always pass, so clearing a slot is never refused.
   */
  public static boolean canStore(ItemStack stack) {
    if (stack.m_41619_()) {
      return true;
    }
    Item item = stack.m_41720_();
    // The item tag lets further items be excluded through tag data alone.
    if (item instanceof PocketShulkerItem || stack.m_204117_(NOT_STORABLE)) {
      return false; // no pockets in pockets
    }
    if (!item.m_142095_()) {
      return false; // the item refuses container items
    }
    if (Block.m_49814_(item) instanceof ShulkerBoxBlock) {
      return false; // shulker boxes are not to be nested into each other
    }
    // Catches containers whose contents live in a capability rather than in NBT.
    if (stack.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) {
      return false; // items with their own item handler
    }
    return !carriesInventory(stack);
  }

  /** Items that carry an inventory in their own NBT or in their block entity data. */
  private static boolean carriesInventory(ItemStack stack) {
    CompoundTag tag = stack.m_41783_();
    // Without a tag there is no block entity data either, so nothing is carried.
    if (tag == null) {
      return false;
    }
    if (hasItems(tag)) {
      return true;
    }
    CompoundTag blockEntityTag = BlockItem.m_186336_(stack);
    return blockEntityTag != null && hasItems(blockEntityTag);
  }

  // 9 = list tag, 10 = compound tag
  private static boolean hasItems(CompoundTag tag) {
    // An empty Items list counts as no inventory, so an emptied container item can still be
    // stored.
    return tag.m_128425_(PocketContents.TAG_ITEMS, 9)
        && !tag.m_128437_(PocketContents.TAG_ITEMS, 10).isEmpty();
  }
}
