// Stand-in for the player's inventory: 0-8 hotbar, 9-35 main, 40 off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
  public int f_35977_;

  public Inventory() { super(41); }
}
