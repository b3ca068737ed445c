// Stand-in for the game.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private CompoundTag tag;

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  public boolean m_41619_() { return item == null || count <= 0; }
  public Item m_41720_() { return item; }
  public int m_41613_() { return count; }
  public void m_41764_(int count) { this.count = count; }
  public CompoundTag m_41783_() { return tag; }
  /**
   * Always the translated description here, ignoring any custom name in the tag that the game
   * would show.
   */
  public Component m_41786_() { return Component.m_237115_(item.descriptionId()); }
  public boolean m_204117_(TagKey<Item> key) { return item.tags.contains(key); }
  public LazyOptional<?> getCapability(Object capability) { return new LazyOptional<>(item.capabilities.get(capability)); }

  public CompoundTag m_41784_() {
    if (tag == null) {
      tag = new CompoundTag();
    }
    return tag;
  }

  /**
   * Unlike the game, an emptied tag stays non-null, so equality checks in canStackWith still see
   * it.
   */
  public void m_41749_(String key) {
    if (tag != null) {
      tag.remove(key);
    }
  }

  public ItemStack m_41777_() {
    if (m_41619_()) {
      return f_41583_;
    }
    ItemStack copy = new ItemStack(item, count);
    copy.tag = copyOf(tag);
    return copy;
  }

  public ItemStack split(int amount) {
    ItemStack part = m_41777_();
    if (!part.m_41619_()) {
      part.count = Math.min(amount, count);
      count -= part.count;
    }
    return part;
  }

  public boolean canStackWith(ItemStack other) {
    return !m_41619_() && !other.m_41619_() && item == other.item && Objects.equals(tag, other.tag);
  }

  /**
   * The game saves the id as a string and the count as a byte; here the objects are stored as they
   * are.
   */
  public CompoundTag save() {
    CompoundTag saved = new CompoundTag();
    saved.put("id", ForgeRegistries.ITEMS.getKey(item));
    saved.put("Count", count);
    if (tag != null) {
      saved.put("tag", copyOf(tag));
    }
    return saved;
  }

  public static ItemStack of(CompoundTag saved) {
    Item item = ForgeRegistries.ITEMS.getValue((ResourceLocation) saved.get("id"));
    ItemStack stack = new ItemStack(item, (Integer) saved.get("Count"));
    if (saved.get("tag") instanceof CompoundTag tag) {
      stack.tag = copyOf(tag);
    }
    return stack;
  }

  private static CompoundTag copyOf(CompoundTag tag) {
    return tag == null ? null : (CompoundTag) tag.clone();
  }

  @Override
  public String toString() {
    return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item);
  }
}
