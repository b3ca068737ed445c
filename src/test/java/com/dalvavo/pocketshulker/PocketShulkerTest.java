/*
 * JUnit tests for the pocket shulker mod. Before each test the mod is loaded and a fresh server
 * player is connected. The tests then put stacks straight into the player's inventory, use, click
 * or open the pocket, and check slots, NBT tags, played sounds and recorded draw calls. In the
 * pocket menu, menu slots 0-26 are the pocket's own slots. Inventory slots 9-35 appear as menu
 * slots 27-53 and hotbar slots 0-8 as menu slots 54-62, 63 slots in all. In the player's own
 * inventory menu, the menu slot number equals the inventory slot number.
 */
package com.dalvavo.pocketshulker;

import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dalvavo.pocketshulker.client.PocketShulkerScreen;
import com.dalvavo.pocketshulker.inventory.*;
import com.dalvavo.pocketshulker.inventory.PocketShulkerMenu.HostSlot;
import com.dalvavo.pocketshulker.network.PocketNetwork;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PocketShulkerTest {
  /**
   * Registered once when the class loads, under the test namespace, so its stacks print as "16
   * test:stone".
   */
  private static final Item STONE = plainItem("stone");
  /**
   * Replaced before every test, so no test sees another's inventory, open menu or sounds.
   */
  private ServerPlayer player;

  /** Loads the mod through the stand-in's start-up, as the game does, and connects a survival player. */
  @BeforeEach
  void connect() throws Exception {
    FMLJavaModLoadingContext.load(PocketShulker.class);
    // Each test gets a new server, so its tick count and task queue start empty; connect also
    // makes a new client player and clears the client's screen.
    player = Minecraft.m_91087_().connect(new MinecraftServer());
  }

  private static Item plainItem(String name) {
    Item item = new Item(new Item.Properties());
    ForgeRegistries.ITEMS.register(new ResourceLocation("test", name), item);
    return item;
  }

  /**
   * Count 1 because the pocket item's max stack size is 1, as the start-up test checks.
   */
  private static ItemStack pocket() {
    return new ItemStack(PocketShulker.POCKET_SHULKER.get(), 1);
  }

  /** Opens the pocket in hotbar slot 0 (menu slot 54), with 16 stone in inventory slot 9 (menu slot 27). */
  private PocketShulkerMenu openWithStone(ItemStack pocket) {
    player.m_150109_().m_6836_(0, pocket);
    player.m_150109_().m_6836_(9, new ItemStack(STONE, 16));
    // The second argument is an inventory slot, not a menu slot; slot 0 appears as menu slot 54.
    PocketShulkerMenu.open(player, 0);
    return (PocketShulkerMenu) player.f_36096_;
  }

  /** A pocket whose first slots hold 1, 2, 3... stone. */
  private static ItemStack pocketHolding(int stacks) {
    ItemStack pocket = pocket();
    // Sized to PocketContents.SLOTS and filled with empty stacks, so slots past the stone stay
    // empty; with 3, slots 0-2 hold 1, 2 and 3 stone.
    NonNullList<ItemStack> items = NonNullList.m_122780_(PocketContents.SLOTS, ItemStack.f_41583_);
    for (int i = 0; i < stacks; i++) {
      items.set(i, new ItemStack(STONE, i + 1));
    }
    PocketContents.save(pocket, items);
    return pocket;
  }

  @Test
  void startUpRegistersTheItemAndMenuAndListsThePocketInOneTab() {
    Item pocket = PocketShulker.POCKET_SHULKER.get();
    ResourceLocation id = new ResourceLocation("pocketshulker", "pocket_shulker");
    assertSame(pocket, ForgeRegistries.ITEMS.getValue(id));
    assertEquals(1, pocket.maxStackSize);
    assertSame(PocketShulker.POCKET_SHULKER_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id));
    // The pocket is listed in the f_256869_ tab and nowhere else, so OTHER stays empty.
    assertEquals(List.of(pocket), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256869_));
    assertEquals(List.of(), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.OTHER));
  }

  @Test
  void usingThePocketOpensItOverTheSlotOfEitherHand() {
    // With hotbar slot 3 selected, opening in the main hand puts the host slot at menu slot 54 + 3
    // = 57.
    player.m_150109_().f_35977_ = 3;
    player.m_150109_().m_6836_(3, pocket());
    Item item = PocketShulker.POCKET_SHULKER.get();
    item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    assertEquals(63, player.f_36096_.f_38839_.size());
    assertInstanceOf(HostSlot.class, player.f_36096_.f_38839_.get(54 + 3));
    // Opening plays the shulker box open sound once, in the player's level.
    assertEquals(List.of(SoundEvents.f_12409_), player.m_9236_().sounds);

    ItemStack offHand = pocket();
    // Inventory slot 40 is the off hand, which the OFF_HAND use reads.
    player.m_150109_().m_6836_(40, offHand);
    item.m_7203_(player.m_9236_(), player, InteractionHand.OFF_HAND);
    assertTrue(((PocketShulkerMenu) player.f_36096_).isHost(offHand));
  }

  @Test
  void rightClickInTheInventoryOpensOnTheNextTickOnlyIfTheSlotStillHoldsIt() {
    ItemStack pocket = pocket();
    player.m_150109_().m_6836_(12, pocket);
    // Button 1 is a right click; the screen stays the inventory menu until the server ticks and
    // runs the queued open.
    player.inventoryMenu.m_150399_(12, 1, PICKUP, player);
    assertSame(player.inventoryMenu, player.f_36096_);
    player.f_8924_.tick();
    assertTrue(((PocketShulkerMenu) player.f_36096_).isHost(pocket));

    player.closeMenu();
    // The slot is refilled with a copy after the click, so at the tick it no longer holds the
    // clicked stack and nothing opens.
    player.inventoryMenu.m_150399_(12, 1, PICKUP, player);
    player.m_150109_().m_6836_(12, pocket.m_41777_());
    player.f_8924_.tick();
    assertSame(player.inventoryMenu, player.f_36096_);
    // The left click picks up the single copy, which shows the right click left nothing on the
    // cursor.
    player.inventoryMenu.m_150399_(12, 0, PICKUP, player);
    assertEquals("1 pocketshulker:pocket_shulker", player.inventoryMenu.carried.toString());
  }

  @Test
  void rightClickInTheCreativeInventorySendsOpenPocketToTheServer() {
    Minecraft client = Minecraft.m_91087_();
    player.m_150109_().m_6836_(5, pocket());
    client.player.m_150109_().m_6836_(5, pocket());
    client.f_91080_ = new CreativeModeInventoryScreen();
    // The click is made by the client's player while the creative screen is showing, so the open
    // has to go through the channel to the server player.
    client.player.inventoryMenu.m_150399_(5, 1, PICKUP, client.player);
    assertSame(player.inventoryMenu, player.f_36096_);
    // The server player's menu changes only once the client's queued tasks run.
    client.runTasks();
    assertTrue(((PocketShulkerMenu) player.f_36096_).isHost(player.m_150109_().m_8020_(5)));
  }

  @Test
  void openPocketFromADeadOrSpectatingPlayerOrForABadSlotOpensNothing() {
    player.m_150109_().m_6836_(5, pocket());
    player.m_150109_().m_6836_(6, new ItemStack(STONE, 1));
    // Slots -1 and 41 fall outside the 41-slot inventory (0-40), and slot 6 holds stone rather
    // than a pocket.
    for (int slot : new int[] {-1, 41, 6}) {
      PocketNetwork.CHANNEL.sendToServer(new PocketNetwork.OpenPocket(slot));
    }
    // Each bad state is set alone: life is restored before spectating is tried, so each packet
    // fails for one reason.
    player.alive = false;
    PocketNetwork.CHANNEL.sendToServer(new PocketNetwork.OpenPocket(5));
    player.alive = true;
    player.spectator = true;
    PocketNetwork.CHANNEL.sendToServer(new PocketNetwork.OpenPocket(5));
    assertSame(player.inventoryMenu, player.f_36096_);
  }

  @Test
  void aShiftClickedStackIsSavedInThePocketReadBackWhenReopenedAndClickedOut() {
    ItemStack pocket = pocket();
    // Menu slot 27 is inventory slot 9 with 16 stone; the Items list already has one entry before
    // close, so the pocket saves on each change.
    openWithStone(pocket).m_150399_(27, 0, QUICK_MOVE, player);
    assertEquals(1, pocket.m_41783_().m_128437_("Items", 10).size());
    player.closeMenu();
    // Open then close: closing the menu adds the close sound.
    assertEquals(List.of(SoundEvents.f_12409_, SoundEvents.f_12408_), player.m_9236_().sounds);
    PocketShulkerMenu.open(player, 0);
    PocketShulkerMenu menu = (PocketShulkerMenu) player.f_36096_;
    // Reopening reads the stack back into pocket slot 0, and inventory slot 9 stays empty.
    assertEquals("16 test:stone", menu.f_38839_.get(0).m_7993_().toString());
    assertTrue(player.m_150109_().m_8020_(9).m_41619_());

    // Clicking the last stack out drops the Items tag.
    menu.m_150399_(0, 0, PICKUP, player);
    // Menu slot 27 is inventory slot 9, so the 16 stone return there.
    menu.m_150399_(27, 0, PICKUP, player);
    assertFalse(pocket.m_41783_().containsKey("Items"));
    assertEquals(16, player.m_150109_().m_8020_(9).m_41613_());
  }

  @Test
  void theHostSlotAndNumberKeySwapsWithItAreLocked() {
    ItemStack pocket = pocket();
    PocketShulkerMenu menu = openWithStone(pocket);
    // A right click and a shift-click on the host slot, then a number-key swap of menu slot 27
    // with hotbar slot 0, where the pocket sits.
    menu.m_150399_(54, 1, PICKUP, player);
    menu.m_150399_(54, 0, QUICK_MOVE, player);
    menu.m_150399_(27, 0, SWAP, player);
    // After all three, the same pocket is still in slot 0, nothing is on the cursor, and the stone
    // has not moved.
    assertSame(pocket, player.m_150109_().m_8020_(0));
    assertTrue(menu.carried.m_41619_());
    assertEquals(16, player.m_150109_().m_8020_(9).m_41613_());
  }

  @Test
  void aHostThatLeftItsSlotIgnoresClicksAndSavesNothing() {
    ItemStack pocket = pocket();
    PocketShulkerMenu menu = openWithStone(pocket);
    // Moving the pocket to slot 1 leaves the menu's host slot holding something else, so the menu
    // no longer acts on it.
    player.m_150109_().m_6836_(0, ItemStack.f_41583_);
    player.m_150109_().m_6836_(1, pocket);
    menu.m_150399_(27, 0, QUICK_MOVE, player);
    assertEquals(16, player.m_150109_().m_8020_(9).m_41613_());
    // Sets a pocket slot directly, bypassing click handling; closing still writes nothing to the
    // moved pocket.
    menu.f_38839_.get(5).m_269060_(new ItemStack(STONE, 3));
    player.closeMenu();
    assertNull(pocket.m_41783_());
    // Only the open sound is heard: a host that left its slot closes without the close sound.
    assertEquals(List.of(SoundEvents.f_12409_), player.m_9236_().sounds);
  }

  @Test
  void refusesPocketsTaggedRefusingShulkerHandlerAndFilledItemsAndAcceptsTheRest() {
    // Seven refused cases follow: the pocket itself, an item tagged NOT_STORABLE, an item whose
    // m_142095_ returns false, a shulker box block item, an item with an item-handler capability,
    // a stack with a top-level Items list, and one with Items under BlockEntityTag.
    Item tagged = plainItem("tagged");
    tagged.tags.add(StorageRules.NOT_STORABLE);
    Item refusing = new Item(new Item.Properties()) {
      @Override
      public boolean m_142095_() {
        return false;
      }
    };
    Item handler = plainItem("handler");
    handler.capabilities.put(ForgeCapabilities.ITEM_HANDLER, new SimpleContainer(1));
    NonNullList<ItemStack> contents = NonNullList.m_122780_(1, new ItemStack(STONE, 1));
    ItemStack filled = new ItemStack(STONE, 1);
    ContainerHelper.m_18976_(filled.m_41784_(), contents, false);
    ItemStack filledBlock = new ItemStack(STONE, 1);
    filledBlock.m_41784_().put("BlockEntityTag", ContainerHelper.m_18976_(new CompoundTag(), contents, false));
    for (ItemStack refused : List.of(pocket(), new ItemStack(tagged, 1), new ItemStack(refusing, 1),
        new ItemStack(new BlockItem(new ShulkerBoxBlock(), new Item.Properties()), 1),
        new ItemStack(handler, 1), filled, filledBlock)) {
      assertFalse(StorageRules.canStore(refused));
    }

    ItemStack emptied = new ItemStack(STONE, 1);
    // An Items list that is present but empty does not count as filled, so this stack is accepted,
    // as is the empty stack.
    emptied.m_41784_().put("Items", new ListTag());
    assertTrue(StorageRules.canStore(new ItemStack(STONE, 1)));
    assertTrue(StorageRules.canStore(emptied));
    assertTrue(StorageRules.canStore(ItemStack.f_41583_));
  }

  @Test
  void tooltipCountsUsedSlotsAndListsTheFirstFiveStacks() {
    List<Component> lines = new ArrayList<>();
    // With 8 stacks, the first line gives 8 of 27 slots used, then the first five stacks (1 to 5
    // stone), then "more" with the 3 left over (8 - 5).
    ItemStack pocket = pocketHolding(8);
    pocket.m_41720_().m_7373_(pocket, null, lines, TooltipFlag.NORMAL);
    assertEquals("[tooltip.pocketshulker.slots[8, 27], item.test.stone x1, item.test.stone x2, item.test.stone x3,"
        + " item.test.stone x4, item.test.stone x5, container.shulkerBox.more[3]]", lines.toString());
    lines.clear();
    // An empty pocket shows the open hint instead of any stack lines.
    pocket.m_41720_().m_7373_(pocketHolding(0), null, lines, TooltipFlag.NORMAL);
    assertEquals("[tooltip.pocketshulker.slots[0, 27], tooltip.pocketshulker.open_hint]", lines.toString());
  }

  @Test
  void barIsHiddenWhenEmptyAndGrowsWithUsedSlots() {
    Item item = pocketHolding(0).m_41720_();
    assertFalse(item.m_142522_(pocketHolding(0)));
    assertTrue(item.m_142522_(pocketHolding(1)));
    // 1, 14 and 27 used slots give bar widths 1, 7 and 13, so a full pocket gives width 13.
    assertEquals(List.of(1, 7, 13),
        List.of(item.m_142158_(pocketHolding(1)), item.m_142158_(pocketHolding(14)), item.m_142158_(pocketHolding(27))));
    // The colour does not vary in this test; only the one-slot case is checked.
    assertEquals(0x976997, item.m_142159_(pocketHolding(1)));
  }

  @Test
  void aDestroyedPocketSpillsItsStacks() {
    ItemStack pocket = pocketHolding(2);
    Level level = new Level(false);
    pocket.m_41720_().onDestroyed(new ItemEntity(level, pocket), new DamageSource());
    // Both stacks land in the level as item entities, in slot order.
    assertEquals("[1 test:stone, 2 test:stone]", level.entities.stream().map(ItemEntity::m_32055_).toList().toString());
  }

  @Test
  void onlyASlotChangeOrAnotherItemSwings() {
    ItemStack before = pocketHolding(1);
    ItemStack after = pocketHolding(2);
    Item item = before.m_41720_();
    // A change in contents alone gives no swing; a slot change or a different item does.
    assertFalse(item.shouldCauseReequipAnimation(before, after, false));
    assertTrue(item.shouldCauseReequipAnimation(before, after, true));
    assertTrue(item.shouldCauseReequipAnimation(before, new ItemStack(STONE, 1), false));
  }

  @Test
  void theClientShowsTheScreenOverTheSameHostSlotWithItDimmed() {
    player.m_150109_().m_6836_(0, pocket());
    // Opening on the server also builds the client's menu and screen, so both sides get a HostSlot
    // at menu slot 54.
    PocketShulkerMenu.open(player, 0);
    PocketShulkerScreen screen = (PocketShulkerScreen) Minecraft.m_91087_().f_91080_;
    assertInstanceOf(HostSlot.class, player.f_36096_.f_38839_.get(54));
    assertInstanceOf(HostSlot.class, screen.f_97732_.f_38839_.get(54));
    GuiGraphics graphics = new GuiGraphics();
    screen.m_88315_(graphics, 0, 0, 0);
    // A 320x240 screen with a 176x167 image puts the image at (320-176)/2 = 72 and (240-167)/2 =
    // 36. The host slot gets a 16x16 fill with a half-alpha dark colour.
    assertEquals(List.of("blit minecraft:textures/gui/container/shulker_box.png at 72,36 from 0,0 size 176x167",
        "fill gui_overlay 8,142 to 24,158 colour 0x80101010"), graphics.calls);
  }
}
