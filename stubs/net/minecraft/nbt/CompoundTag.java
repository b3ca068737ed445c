// Stand-in for the game.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
  /** 9 a list, 10 a compound; other values have no type here. */
  public boolean m_128425_(String key, int type) {
    return typeOf(get(key)) == type;
  }

  public ListTag m_128437_(String key, int elementType) {
    return get(key) instanceof ListTag list ? list : new ListTag();
  }

  private static int typeOf(Object value) {
    return value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0;
  }
}
