// Stand-in for Forge's opening of a menu, handed on to the client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
  private static int lastContainerId;

  public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
    // Ids come from one shared counter that never wraps; the game counts per player and wraps at
    // 100.
    AbstractContainerMenu menu = provider.constructor().createMenu(++lastContainerId, player.m_150109_(), player);
    player.f_36096_ = menu;
    FriendlyByteBuf data = new FriendlyByteBuf();
    extraData.accept(data);
    if (Minecraft.m_91087_().connection == player) {
      Minecraft.m_91087_().openMenu(menu.type, menu.containerId, provider.title(), data.toByteArray());
    }
  }
}
