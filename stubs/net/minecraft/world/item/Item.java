// Stand-in for the game.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
  public final int maxStackSize;
  // Set by a run or a test.
  public final Set<TagKey<Item>> tags = new HashSet<>();
  public final Map<Object, Object> capabilities = new HashMap<>();

  public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

  @Override
  public String toString() {
    return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
  }

  public String descriptionId() {
    ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
    return "item." + id.namespace() + "." + id.path();
  }

  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    return new InteractionResultHolder<>(InteractionResultHolder.Result.PASS, player.m_21120_(hand));
  }

  public boolean m_142305_(ItemStack stack, ItemStack cursorStack, Slot slot, ClickAction action,
      Player player, SlotAccess cursor) {
    return false;
  }

  public boolean m_142095_() { return true; }
  /**
   * The game shows the damage bar for damaged stacks and sizes and colours it from damage; this
   * stub always hides it and returns 0.
   */
  public boolean m_142522_(ItemStack stack) { return false; }
  public int m_142158_(ItemStack stack) { return 0; }
  public int m_142159_(ItemStack stack) { return 0; }
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
  public void onDestroyed(ItemEntity itemEntity, DamageSource damageSource) {}

  public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
    return true;
  }

  public static class Properties {
    int maxStackSize = 64;

    public Properties m_41487_(int size) {
      maxStackSize = size;
      return this;
    }
  }
}
