// Stand-in for the game.
package net.minecraft.server;

import net.minecraft.util.TaskQueue;
import net.minecraft.world.level.Level;

public class MinecraftServer extends TaskQueue<TickTask> {
  public final Level level = new Level(false);
  private int tickCount;

  public int m_129921_() { return tickCount; }

  /**
   * Only counts and runs queued tasks, unlike the game's far fuller server tick.
   */
  public void tick() {
    tickCount++;
    runTasks();
  }
}
