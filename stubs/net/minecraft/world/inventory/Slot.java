// Stand-in for the game.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
  public final Container f_40218_;
  private final int index;
  public final int f_40220_;
  public final int f_40221_;

  public Slot(Container container, int index, int x, int y) {
    this.f_40218_ = container;
    this.index = index;
    this.f_40220_ = x;
    this.f_40221_ = y;
  }

  public int m_150661_() { return index; }
  public boolean m_6657_() { return !m_7993_().m_41619_(); }
  public ItemStack m_7993_() { return f_40218_.m_8020_(index); }
  public void m_6654_() { f_40218_.m_6596_(); }
  public boolean m_5857_(ItemStack stack) { return true; }
  public boolean m_8010_(Player player) { return true; }

  public void m_269060_(ItemStack stack) {
    f_40218_.m_6836_(index, stack);
    m_6654_();
  }

  public int maxStackSize(ItemStack stack) {
    return Math.min(f_40218_.m_6893_(), stack.m_41720_().maxStackSize);
  }
}
