// Stand-in for the game's task loop: tasks run on the next tick.
package net.minecraft.util;

import java.util.*;

public class TaskQueue<R extends Runnable> {
  private final List<R> tasks = new ArrayList<>();

  public void m_6937_(R task) { tasks.add(task); }

  public void runTasks() {
    List<R> due = new ArrayList<>(tasks);
    tasks.clear();
    due.forEach(Runnable::run);
  }
}
