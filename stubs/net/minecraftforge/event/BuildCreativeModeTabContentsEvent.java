// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, List<Item> items) {
  public ResourceLocation getTabKey() { return tabKey; }
  public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
