/*
 * Adapts a pocket stack's 27 stored items to the Container interface. The list is loaded once from
 * the host stack's tag at construction, and later reads and writes go to that in-memory copy.
 * Every change ends in m_6596_, which writes the list back to the host's tag, but only while
 * hostValid reports true. Once the host leaves its slot or is replaced, edits stay in memory and
 * stop reaching the stack. m_6542_ applies the same check, and m_7013_ applies the same storage
 * rules as the menu slots.
 */
package com.dalvavo.pocketshulker.inventory;

import java.util.function.BooleanSupplier;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The 27 pocket slots, backed by the pocket stack's own {@code Items} list. */
final class PocketContainer implements Container {
  private final ItemStack host;
  private final BooleanSupplier hostValid;
  private final NonNullList<ItemStack> items;

  PocketContainer(ItemStack host, BooleanSupplier hostValid) {
    this.host = host;
    this.hostValid = hostValid;
    // Tag changes made to the host after this point are not re-read; the next save overwrites them
    // with this list.
    this.items = PocketContents.load(host);
  }

  @Override
  public int m_6643_() {
    return PocketContents.SLOTS;
  }

  @Override
  public boolean m_7983_() {
    return this.items.stream().allMatch(ItemStack::m_41619_);
  }

  @Override
  public ItemStack m_8020_(int slot) {
    return this.items.get(slot);
  }

  @Override
  public ItemStack m_7407_(int slot, int amount) {
    ItemStack removed = ContainerHelper.m_18969_(this.items, slot, amount);
    // Only a removal that actually took something triggers a save, so no-op removals do not
    // rewrite the tag.
    if (!removed.m_41619_()) {
      m_6596_();
    }
    return removed;
  }

  @Override
  public ItemStack m_8016_(int slot) {
    ItemStack removed = ContainerHelper.m_18966_(this.items, slot);
    if (!removed.m_41619_()) {
      m_6596_();
    }
    return removed;
  }

  @Override
  public void m_6836_(int slot, ItemStack stack) {
    // The stack is stored first and clamped afterwards; the list holds this same instance, so the
    // clamp to m_6893_ applies to the stored stack too.
    this.items.set(slot, stack);
    if (stack.m_41613_() > m_6893_()) {
      stack.m_41764_(this.m_6893_());
    }
    m_6596_();
  }

  @Override
  public void m_6596_() {
    // With an invalid host, changes are kept only in memory. PocketContents.save removes the Items
    // key entirely when all 27 entries are empty.
    if (this.hostValid.getAsBoolean()) {
      PocketContents.save(this.host, this.items);
    }
  }

  @Override
  public boolean m_6542_(Player player) {
    return this.hostValid.getAsBoolean();
  }

  @Override
  public boolean m_7013_(int slot, ItemStack stack) {
    return StorageRules.canStore(stack);
  }

  @Override
  public void m_6211_() {
    // After clearing, save finds every entry empty and drops the Items key instead of writing an
    // empty list.
    this.items.clear();
    m_6596_();
  }
}
