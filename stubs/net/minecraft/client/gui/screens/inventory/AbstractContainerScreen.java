// Stand-in for the game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected int f_97726_ = 176;
  protected int f_97727_ = 166;
  protected int f_97735_;
  protected int f_97736_;
  public final T f_97732_;

  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.f_97732_ = menu; }

  public void init(int width, int height) {
    f_97735_ = (width - f_97726_) / 2;
    f_97736_ = (height - f_97727_) / 2;
  }

  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Only these two hooks run here; the game's container screen also draws its slots, the items
    // in them and the hovered-slot highlight.
    m_7286_(graphics, partialTick, mouseX, mouseY);
    m_280003_(graphics, mouseX, mouseY);
  }

  protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

  // Text, the darkened backdrop and tooltips are not drawn here.
  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}
  public void m_280273_(GuiGraphics graphics) {}
  protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {}
}
