// Stand-in for the game.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP, QUICK_CRAFT }
