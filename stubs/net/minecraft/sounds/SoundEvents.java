// Stand-in for the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
  public static final SoundEvent f_12409_ = new SoundEvent(new ResourceLocation("minecraft", "block.shulker_box.open"));
  public static final SoundEvent f_12408_ = new SoundEvent(new ResourceLocation("minecraft", "block.shulker_box.close"));
}
