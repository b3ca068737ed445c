/*
 * Registers the pocket item and its menu type through two deferred registers, then wires
 * everything to the mod event bus in the constructor. Entries only come into being once those
 * registers are attached to the bus, so POCKET_SHULKER_MENU.get() must not run before
 * registration. That call is made later by the menu constructor and the client screen binding. The
 * constructor also sets up the network channel, adds the item to one creative tab and hooks client
 * setup.
 */
package com.dalvavo.pocketshulker;

import com.dalvavo.pocketshulker.client.ClientHooks;
import com.dalvavo.pocketshulker.inventory.PocketShulkerMenu;
import com.dalvavo.pocketshulker.item.PocketShulkerItem;
import com.dalvavo.pocketshulker.network.PocketNetwork;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(PocketShulker.MOD_ID)
public final class PocketShulker {
  public static final String MOD_ID = "pocketshulker";

  public static final DeferredRegister<Item> ITEMS =
      DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
  public static final DeferredRegister<MenuType<?>> MENUS =
      DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

  /**
   * The supplier runs only when the item register fires, not when the class loads.
   */
  public static final RegistryObject<PocketShulkerItem> POCKET_SHULKER = ITEMS.register("pocket_shulker",
      () -> new PocketShulkerItem(new Item.Properties().m_41487_(1)));

  public static final RegistryObject<MenuType<PocketShulkerMenu>> POCKET_SHULKER_MENU =
      MENUS.register("pocket_shulker",
      () -> IForgeMenuType.create(PocketShulkerMenu::fromNetwork));

  public PocketShulker() {
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    // Both registers must be attached to the bus before it fires its registry events, or the
    // RegistryObjects above never resolve.
    ITEMS.register(modBus);
    MENUS.register(modBus);
    PocketNetwork.register();
    modBus.addListener(PocketShulker::addToCreativeTab);
    modBus.addListener(ClientHooks::onClientSetup);
  }

  private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
    // Only the tab whose key equals this constant receives the pocket; every other tab event is
    // ignored.
    if (event.getTabKey() == CreativeModeTabs.f_256869_) {
      event.accept(POCKET_SHULKER);
    }
  }
}
