// Stand-in for the game's menu: clicks, shift-clicks and closing.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final List<Slot> f_38839_ = new ArrayList<>();
  public final MenuType<?> type;
  public final int containerId;
  public ItemStack carried = ItemStack.f_41583_;

  protected AbstractContainerMenu(MenuType<?> type, int containerId) {
    this.type = type;
    this.containerId = containerId;
  }

  protected Slot m_38897_(Slot slot) {
    f_38839_.add(slot);
    return slot;
  }

  /**
   * Always true here; the game leaves this check abstract for each menu to decide.
   */
  public boolean m_6875_(Player player) { return true; }

  /**
   * Gives empty here; in the game each menu must supply its own shift-click move.
   */
  public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

  /**
   * Only these three click types act here; the game also handles QUICK_CRAFT, THROW, CLONE,
   * PICKUP_ALL and clicks outside the slots.
   */
  public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
    if (slotId < 0 || slotId >= f_38839_.size()) {
      return;
    }
    Slot slot = f_38839_.get(slotId);
    ItemStack stack = slot.m_7993_();
    if (clickType == ClickType.QUICK_MOVE) {
      m_7648_(player, slotId);
    } else if (clickType == ClickType.SWAP) {
      // button is the inventory slot swapped with
      Inventory inventory = player.m_150109_();
      ItemStack other = inventory.m_8020_(button);
      if (slot.m_8010_(player) && (other.m_41619_() || slot.m_5857_(other))) {
        inventory.m_6836_(button, stack);
        slot.m_269060_(other);
      }
    } else if (clickType == ClickType.PICKUP) {
      ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
      if (!stack.m_41619_()
          && stack.m_41720_().m_142305_(stack, carried, slot, action, player, () -> carried)) {
        return;
      }
      if (carried.m_41619_()) {
        if (!stack.m_41619_() && slot.m_8010_(player)) {
          carried = slot.f_40218_.m_7407_(slot.m_150661_(), stack.m_41613_());
        }
      } else if (slot.m_5857_(carried)) {
        if (stack.m_41619_()) {
          slot.m_269060_(carried.split(slot.maxStackSize(carried)));
        } else if (!mergeInto(slot, carried) && !stack.canStackWith(carried) && slot.m_8010_(player)) {
          slot.m_269060_(carried);
          carried = stack;
        }
      }
    }
  }

  /** Fills same-item stacks in [start, end) first, then empty slots that may take the stack. */
  protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
      moved |= mergeInto(f_38839_.get(reverse ? end - 1 - i : start + i), stack);
    }
    for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
      Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
      if (!slot.m_6657_() && slot.m_5857_(stack)) {
        slot.m_269060_(stack.split(slot.maxStackSize(stack)));
        moved = true;
      }
    }
    return moved;
  }

  private static boolean mergeInto(Slot slot, ItemStack stack) {
    ItemStack target = slot.m_7993_();
    int moved = target.canStackWith(stack)
        ? Math.min(stack.m_41613_(), slot.maxStackSize(target) - target.m_41613_()) : 0;
    if (moved <= 0) {
      return false;
    }
    target.m_41764_(target.m_41613_() + moved);
    stack.m_41764_(stack.m_41613_() - moved);
    slot.m_6654_();
    return true;
  }

  /**
   * Whatever does not fit into the inventory is discarded here, while the game puts the carried
   * stack back or drops it.
   */
  public void m_6877_(Player player) {
    player.inventoryMenu.m_38903_(carried, 0, 36, false);
    carried = ItemStack.f_41583_;
  }
}
