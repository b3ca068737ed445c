// Stand-in for the game's drawing: records blits and fills.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Only records blits and fills as text lines, unlike the game's class, which draws them.
 */
public class GuiGraphics {
  public final List<String> calls = new ArrayList<>();

  public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    calls.add(String.format("blit %s at %d,%d from %d,%d size %dx%d", texture, x, y, u, v, width, height));
  }

  public void m_285944_(RenderType type, int x1, int y1, int x2, int y2, int colour) {
    calls.add(String.format("fill %s %d,%d to %d,%d colour 0x%08x", type.name(), x1, y1, x2, y2, colour));
  }
}
