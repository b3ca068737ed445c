// Stand-in for the game.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
  private final E defaultValue;

  private NonNullList(int size, E defaultValue) {
    super(Collections.nCopies(size, defaultValue));
    this.defaultValue = defaultValue;
  }

  public static <E> NonNullList<E> m_122780_(int size, E defaultValue) { return new NonNullList<>(size, defaultValue); }

  /** Puts the default back in every slot; the size stays. */
  @Override
  public void clear() {
    Collections.fill(this, defaultValue);
  }
}
