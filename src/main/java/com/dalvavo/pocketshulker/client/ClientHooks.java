package com.dalvavo.pocketshulker.client;

import com.dalvavo.pocketshulker.network.PocketNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;

public final class ClientHooks {
  private ClientHooks() {}

  /**
   * Acts only while the creative inventory screen is open; PocketShulkerMenu.open checks the slot
   * again.
   */
  public static void onPocketRightClicked(int hostSlot) {
    Minecraft minecraft = Minecraft.m_91087_();
    if (minecraft.f_91080_ instanceof CreativeModeInventoryScreen) {
      minecraft.m_6937_(() -> PocketNetwork.CHANNEL.sendToServer(new PocketNetwork.OpenPocket(hostSlot)));
    }
  }
}
