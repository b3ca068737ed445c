// Stand-in for the game.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Object> {}
