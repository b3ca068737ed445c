// Stand-in for the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ItemEntity(Level level, ItemStack m_32055_) {}
