// Stand-in for the game.
package net.minecraft.world;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
  public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
    return slot >= 0 && slot < items.size() && amount > 0 ? items.get(slot).split(amount) : ItemStack.f_41583_;
  }

  public static ItemStack m_18966_(List<ItemStack> items, int slot) {
    return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
  }

  /** Saves each non-empty stack with its slot; an empty list is put only if alwaysPut. */
  public static CompoundTag m_18976_(CompoundTag tag, List<ItemStack> items, boolean alwaysPut) {
    ListTag list = new ListTag();
    for (int slot = 0; slot < items.size(); slot++) {
      if (!items.get(slot).m_41619_()) {
        CompoundTag entry = items.get(slot).save();
        // Slot is stored as an Integer here; the game writes it as a byte.
        entry.put("Slot", slot);
        list.add(entry);
      }
    }
    if (!list.isEmpty() || alwaysPut) {
      tag.put("Items", list);
    }
    return tag;
  }

  public static void m_18980_(CompoundTag tag, List<ItemStack> items) {
    for (Object entry : tag.m_128437_("Items", 10)) {
      int slot = (Integer) ((CompoundTag) entry).get("Slot");
      if (slot >= 0 && slot < items.size()) {
        items.set(slot, ItemStack.of((CompoundTag) entry));
      }
    }
  }
}
