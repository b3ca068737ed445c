/*
 * Builds a 63-slot menu: 27 pocket slots first, then 27 main-inventory slots and 9 hotbar slots.
 * On the server, forHost wraps the live host stack in a PocketContainer. On the client,
 * fromNetwork gets only the host slot index, so hostStack is null and a SimpleContainer stands in
 * for the pocket. isHostValid is the shared gate for clicks, m_6875_, the write-back on close and
 * every PocketContainer save. It requires the exact host instance to still sit in hostSlot. open
 * is the server entry point: it checks the slot, opens the screen and writes the index into the
 * extra data.
 */
package com.dalvavo.pocketshulker.inventory;

import com.dalvavo.pocketshulker.PocketShulker;
import com.dalvavo.pocketshulker.item.PocketShulkerItem;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

public class PocketShulkerMenu extends AbstractContainerMenu {
  /** Layout: a 9x3 grid of pocket slots, then the player inventory and hotbar. */
  private static final int COLUMNS = 9;
  private static final int POCKET_ROWS = 3;
  /**
   * Menu indices 0..26 are the pocket; 27..62 are the player's slots, which m_7648_ relies on to
   * choose the move direction.
   */
  private static final int POCKET_END = POCKET_ROWS * COLUMNS;

  private final Container pocket;
  private final Inventory playerInventory;
  /**
   * An index into the player inventory, not into this menu's slot list.
   */
  private final int hostSlot;
  @Nullable
  private final ItemStack hostStack;

  /** Client side: only the host slot index arrives; the pocket is a plain placeholder container. */
  public static PocketShulkerMenu fromNetwork(int containerId, Inventory playerInventory,
      FriendlyByteBuf data) {
    // Reads back the value that open writes with m_130130_, giving the client the same host index
    // as the server.
    return new PocketShulkerMenu(containerId, playerInventory, data.m_130242_(), null);
  }

  /** Server side: the host is taken from the player's inventory itself. */
  public static PocketShulkerMenu forHost(int containerId, Inventory playerInventory, int hostSlot) {
    // The stack is kept by reference; isHostValid and isHost compare by identity, so a copy never
    // counts as the host.
    return new PocketShulkerMenu(containerId, playerInventory, hostSlot,
        playerInventory.m_8020_(hostSlot));
  }

  private PocketShulkerMenu(int containerId, Inventory playerInventory, int hostSlot,
      @Nullable ItemStack hostStack) {
    super(PocketShulker.POCKET_SHULKER_MENU.get(), containerId);
    this.playerInventory = playerInventory;
    this.hostSlot = hostSlot;
    this.hostStack = hostStack;
    this.pocket = hostStack == null
        ? new SimpleContainer(PocketContents.SLOTS)
        : new PocketContainer(hostStack, this::isHostValid);

    // Pocket slots.
    for (int y = 0; y < POCKET_ROWS; y++) {
      for (int x = 0; x < COLUMNS; x++) {
        // Pocket slot i sits at column i mod 9 and row i / 9, 18 apart; for example, index 10
        // gives column 1, row 1, drawn at (26, 36).
        m_38897_(new PocketSlot(this.pocket, x + y * COLUMNS, 8 + x * 18, 18 + y * 18));
      }
    }

    // Player inventory and hotbar; the slot holding the host becomes a HostSlot.
    for (int y = 0; y < 3; y++) {
      for (int x = 0; x < COLUMNS; x++) {
        // Main inventory indices start after the hotbar at 9; y=0, x=0 gives inventory index 9 at
        // (8, 84), which is menu index 27.
        m_38897_(inventorySlot(x + y * COLUMNS + COLUMNS, 8 + x * 18, 84 + y * 18));
      }
    }
    for (int x = 0; x < COLUMNS; x++) {
      // Hotbar inventory indices 0..8 become menu indices 54..62.
      m_38897_(inventorySlot(x, 8 + x * 18, 142));
    }
  }

  private Slot inventorySlot(int index, int x, int y) {
    // If hostSlot is not among 0..35, for example an index past the hotbar and main grid, no slot
    // becomes a HostSlot; the click filter in m_150399_ still applies.
    return index == this.hostSlot
        ? new HostSlot(this.playerInventory, index, x, y)
        : new Slot(this.playerInventory, index, x, y);
  }

  /** Opens the pocket menu for the pocket in the given inventory slot, if it holds one. */
  public static void open(ServerPlayer player, int hostSlot) {
    Inventory inventory = player.m_150109_();
    // Indices outside the inventory's size are ignored without opening anything.
    if (hostSlot < 0 || hostSlot >= inventory.m_6643_()) {
      return;
    }
    ItemStack host = inventory.m_8020_(hostSlot);
    if (!PocketShulkerItem.isPocket(host)) {
      return;
    }
    // The consumer writes hostSlot into the buffer that fromNetwork reads on the client; the
    // server-side menu is built through forHost from the same index.
    NetworkHooks.openScreen(player,
        new SimpleMenuProvider((id, inv, p) -> forHost(id, inv, hostSlot),
            host.m_41786_()),
        data -> data.m_130130_(hostSlot));
    playSound(player, SoundEvents.f_12409_); // shulker box open
  }

  private static void playSound(Player player, SoundEvent sound) {
    // Volume is 0.5 and pitch is 0.9 plus a tenth of m_188501_; if that returns 0.5, for instance,
    // the pitch is 0.95.
    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
        sound, SoundSource.PLAYERS, 0.5f,
        player.m_9236_().f_46441_.m_188501_() * 0.1f + 0.9f);
  }

  private boolean isHostValid() {
    // On the client the check always passes. On the server, a stack that is equal but not the same
    // object fails, as does a host that has stopped being a pocket.
    return this.hostStack == null // client side
        || (PocketShulkerItem.isPocket(this.hostStack)
            && this.playerInventory.m_8020_(this.hostSlot) == this.hostStack);
  }

  /** Whether the given stack is this menu's host. */
  public boolean isHost(ItemStack stack) {
    return this.hostStack == stack;
  }

  @Override
  public boolean m_6875_(Player player) {
    return isHostValid();
  }

  @Override
  public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
    // Once the host is gone, every click is dropped, so nothing can change the pocket or the
    // inventory through this menu.
    if (!isHostValid()) {
      return;
    }
    // Ignore clicks on the host slot and hotbar swaps with it, except drag steps.
    if (clickType != ClickType.QUICK_CRAFT) {
      // slotId can fall outside the slot list, for example as a negative value for clicks outside
      // the window, so it is range-checked before get.
      if (slotId >= 0 && slotId < this.f_38839_.size()
          && this.f_38839_.get(slotId) instanceof HostSlot) {
        return;
      }
      // For SWAP, button is the hotbar index (or 40 for the offhand) being swapped, so pressing
      // the host's own key is refused even from another slot.
      if (clickType == ClickType.SWAP && button == this.hostSlot) {
        return;
      }
    }
    super.m_150399_(slotId, button, clickType, player);
  }

  @Override
  public ItemStack m_7648_(Player player, int index) {
    Slot slot = this.f_38839_.get(index);
    if (!slot.m_6657_()) {
      return ItemStack.f_41583_;
    }
    ItemStack stack = slot.m_7993_();
    ItemStack original = stack.m_41777_();
    // Pocket stacks go to the player's range 27..62 with the last flag true; player stacks go into
    // 0..26 only if StorageRules allows them.
    if (index < POCKET_END) {
      // Pocket -> inventory.
      if (!m_38903_(stack, POCKET_END, this.f_38839_.size(), true)) {
        return ItemStack.f_41583_;
      }
    } else if (!StorageRules.canStore(stack) || !m_38903_(stack, 0, POCKET_END, false)) {
      return ItemStack.f_41583_;
    }
    // The moved stack is the slot's own instance, so m_38903_ has already shrunk it in place; an
    // emptied slot is set to empty, otherwise the slot is just notified.
    if (stack.m_41619_()) {
      slot.m_269060_(ItemStack.f_41583_);
    } else {
      slot.m_6654_();
    }
    // Returns the pre-move copy; an empty return signals that nothing moved.
    return original;
  }

  @Override
  public void m_6877_(Player player) {
    super.m_6877_(player);
    // A null hostStack means a client menu, which has no real pocket to write back to.
    if (this.hostStack != null && isHostValid()) {
      // One last save after super's close handling, in case the last change came from outside
      // PocketContainer's own methods.
      this.pocket.m_6596_(); // final write-back
      playSound(player, SoundEvents.f_12408_); // shulker box close
    }
  }

  /**
   * Uses the same rule as PocketContainer.m_7013_, so slot checks and container checks agree.
   */
  private static class PocketSlot extends Slot {
    PocketSlot(Container pocket, int index, int x, int y) {
      super(pocket, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
      return StorageRules.canStore(stack);
    }
  }

  /** The inventory slot holding the host pocket: never placeable into, never pickable. */
  public static class HostSlot extends Slot {
    HostSlot(Container container, int index, int x, int y) {
      super(container, index, x, y);
    }

    @Override
    public boolean m_8010_(Player player) {
      return false;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
      return false;
    }
  }
}
