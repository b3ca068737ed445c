// Stand-in for the game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;
  public boolean disconnected;

  public ServerPlayer(MinecraftServer server) {
    super(server.level);
    this.f_8924_ = server;
  }

  public boolean m_9232_() { return disconnected; }
}
