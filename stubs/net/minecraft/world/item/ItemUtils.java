// Stand-in for the game.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;

public class ItemUtils {
  public static void m_150952_(ItemEntity entity, Stream<ItemStack> stacks) {
    // Drops stacks even on the client side, unlike the game, which skips the client.
    stacks.forEach(stack -> entity.level().entities.add(new ItemEntity(entity.level(), stack)));
  }
}
