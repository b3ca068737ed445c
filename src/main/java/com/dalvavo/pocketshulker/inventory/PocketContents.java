package com.dalvavo.pocketshulker.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * A pocket shulker's stored items, kept in an {@code Items} list on the stack's own tag.
 */
public final class PocketContents {
  public static final int SLOTS = 27;
  public static final String TAG_ITEMS = "Items";

  private PocketContents() {}

  public static NonNullList<ItemStack> load(ItemStack pocket) {
    NonNullList<ItemStack> items = NonNullList.m_122780_(SLOTS, ItemStack.f_41583_);
    CompoundTag tag = pocket.m_41783_();
    // 9 = list tag
    if (tag != null && tag.m_128425_(TAG_ITEMS, 9)) {
      // Slots absent from the tag keep their empty default, so the list is always 27 long.
      ContainerHelper.m_18980_(tag, items);
    }
    return items;
  }

  public static void save(ItemStack pocket, NonNullList<ItemStack> items) {
    // An all-empty pocket drops the Items key instead of storing 27 empty entries.
    if (items.stream().allMatch(ItemStack::m_41619_)) {
      pocket.m_41749_(TAG_ITEMS);
    } else {
      ContainerHelper.m_18976_(pocket.m_41784_(), items, false);
    }
  }

  /** The number of occupied slots. */
  public static int usedSlots(ItemStack pocket) {
    CompoundTag tag = pocket.m_41783_();
    if (tag == null || !tag.m_128425_(TAG_ITEMS, 9)) {
      return 0;
    }
    // 10 = compound tag
    return Math.min(tag.m_128437_(TAG_ITEMS, 10).size(), SLOTS);
  }
}
