// Stand-in for the game's creative tabs and what each lists.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
  public static final ResourceLocation f_256869_ = new ResourceLocation("minecraft", "tools");
  public static final ResourceLocation OTHER = new ResourceLocation("minecraft", "other");
  public static final Map<ResourceLocation, List<Item>> CONTENTS = Map.of(f_256869_, new ArrayList<>(), OTHER, new ArrayList<>());
}
