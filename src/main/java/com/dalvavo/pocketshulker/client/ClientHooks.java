/*
 * Client-side glue: binds the pocket menu type to its screen at setup and sends an OpenPocket
 * packet carrying only a host slot index. The send happens only when the client's f_91080_ is a
 * creative inventory screen, so right clicks elsewhere send nothing.
 */
package com.dalvavo.pocketshulker.client;

import com.dalvavo.pocketshulker.PocketShulker;
import com.dalvavo.pocketshulker.network.PocketNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientHooks {
  private ClientHooks() {}

  /** Binds the pocket's menu type to its screen, so the client can show an opened pocket. */
  public static void onClientSetup(FMLClientSetupEvent event) {
    // enqueueWork defers the binding to the main thread after the parallel setup dispatch, because
    // the screen registry is not meant to be touched from the setup worker.
    event.enqueueWork(() -> MenuScreens.m_96206_(PocketShulker.POCKET_SHULKER_MENU.get(), PocketShulkerScreen::new));
  }

  public static void onPocketRightClicked(int hostSlot) {
    Minecraft minecraft = Minecraft.m_91087_();
    if (minecraft.f_91080_ instanceof CreativeModeInventoryScreen) {
      // The packet carries only the index; PocketShulkerMenu.open itself drops out-of-range
      // indices and stacks that are not pockets.
      minecraft.m_6937_(() -> PocketNetwork.CHANNEL.sendToServer(new PocketNetwork.OpenPocket(hostSlot)));
    }
  }
}
