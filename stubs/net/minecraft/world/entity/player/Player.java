// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
  private final Level level;
  private final Inventory inventory = new Inventory();
  /** The player's own inventory screen: inventory slots 0-40 as menu slots 0-40. */
  public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
    {
      // Only the 41 inventory slots; the game's inventory menu also has crafting and armour slots,
      // with different slot numbers.
      for (int i = 0; i < inventory.m_6643_(); i++) {
        m_38897_(new Slot(inventory, i, 0, 0));
      }
    }
  };
  public AbstractContainerMenu f_36096_ = inventoryMenu;
  public boolean alive = true;
  public boolean spectator;
  public double x, y, z;

  public Player(Level level) { this.level = level; }

  public Inventory m_150109_() { return inventory; }
  public Level m_9236_() { return level; }
  public boolean m_6084_() { return alive; }
  public boolean m_5833_() { return spectator; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }

  public ItemStack m_21120_(InteractionHand hand) {
    return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 40);
  }

  public void closeMenu() {
    f_36096_.m_6877_(this);
    f_36096_ = inventoryMenu;
  }
}
