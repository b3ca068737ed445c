// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
  private final Map<ResourceLocation, V> values = new HashMap<>();
  private final Map<V, ResourceLocation> ids = new HashMap<>();

  public V getValue(ResourceLocation id) { return values.get(id); }
  public ResourceLocation getKey(V value) { return ids.get(value); }

  public void register(ResourceLocation id, V value) {
    values.put(id, value);
    ids.put(value, id);
  }
}
