// Stand-in for the game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.TaskQueue;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;

public class Minecraft extends TaskQueue<Runnable> {
  private static final Minecraft INSTANCE = new Minecraft();
  public Player player;
  public ServerPlayer connection;
  public Screen f_91080_;

  public static Minecraft m_91087_() { return INSTANCE; }

  public ServerPlayer connect(MinecraftServer server) {
    player = new Player(new Level(true));
    f_91080_ = null;
    return connection = new ServerPlayer(server);
  }

  /** The client half of opening: builds the menu from the server's data and shows its screen. */
  public void openMenu(MenuType<?> type, int containerId, Component title, byte[] data) {
    AbstractContainerMenu menu = type.factory().create(containerId, player.m_150109_(), new FriendlyByteBuf(data));
    player.f_36096_ = menu;
    AbstractContainerScreen<?> screen = MenuScreens.create(menu, player.m_150109_(), title);
    if (screen != null) {
      // Always sizes the screen at 320x240 here; the game passes its window's scaled width and
      // height.
      screen.init(320, 240);
    }
    f_91080_ = screen;
  }
}
