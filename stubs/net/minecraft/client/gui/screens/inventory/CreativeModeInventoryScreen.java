// Stand-in for the game.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends net.minecraft.client.gui.screens.Screen {}
