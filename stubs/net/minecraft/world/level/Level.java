// Stand-in for the game's level: records sounds played and items dropped.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class Level {
  public final RandomSource f_46441_ = new RandomSource();
  public final List<SoundEvent> sounds = new ArrayList<>();
  public final List<ItemEntity> entities = new ArrayList<>();
  private final boolean clientSide;

  public Level(boolean clientSide) { this.clientSide = clientSide; }

  public boolean m_5776_() { return clientSide; }

  /**
   * Only records the sound; position, volume and pitch are ignored, and nothing is played.
   */
  public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
      float volume, float pitch) {
    sounds.add(sound);
  }
}
