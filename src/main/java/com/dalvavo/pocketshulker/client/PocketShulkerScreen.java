/*
 * Draws the pocket menu on the vanilla shulker box background texture. After the normal slot and
 * label rendering, it lays a translucent dark square over the slot holding the opened pocket, so
 * that slot stands out from the rest of the inventory.
 */
package com.dalvavo.pocketshulker.client;

import com.dalvavo.pocketshulker.inventory.PocketShulkerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class PocketShulkerScreen extends AbstractContainerScreen<PocketShulkerMenu> {
  private static final ResourceLocation BACKGROUND =
      new ResourceLocation("minecraft", "textures/gui/container/shulker_box.png");
  /**
   * Evaluates to 0x80101010: alpha 0x80, about half opacity, over a very dark grey of 0x10 per
   * channel.
   */
  private static final int HOST_DIM_COLOR = 0x80000000 | 0x101010;

  public PocketShulkerScreen(PocketShulkerMenu menu, Inventory playerInventory, Component title) {
    super(menu, playerInventory, title);
    // Grows the inherited f_97727_ by one; m_7286_ passes that same field as the last size of the
    // background blit, so the drawn area grows with it.
    this.f_97727_ += 1;
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // These three calls keep this order: m_280273_ draws before the inherited rendering, and
    // m_280072_ draws after it, so each sits under or over the menu contents.
    this.m_280273_(graphics);
    super.m_88315_(graphics, mouseX, mouseY, partialTick);
    this.m_280072_(graphics, mouseX, mouseY);
  }

  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    // Draws BACKGROUND from texture origin 0,0 at the screen position given by f_97735_ and
    // f_97736_, with size f_97726_ by f_97727_.
    graphics.m_280218_(BACKGROUND, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
  }

  @Override
  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    super.m_280003_(graphics, mouseX, mouseY);
    // At most one HostSlot exists in the menu, because only the inventory index equal to hostSlot
    // becomes one. If hostSlot lies outside 0..35, nothing is dimmed.
    for (Slot slot : this.f_97732_.f_38839_) {
      if (slot instanceof PocketShulkerMenu.HostSlot) {
        // Drawn after super.m_280003_, so the square covers the host's item icon rather than
        // sitting beneath it.
        graphics.m_285944_(RenderType.m_286086_(), slot.f_40220_, slot.f_40221_,
            slot.f_40220_ + 16, slot.f_40221_ + 16, HOST_DIM_COLOR);
      }
    }
  }
}
