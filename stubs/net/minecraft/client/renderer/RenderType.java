// Stand-in for the game.
package net.minecraft.client.renderer;

public record RenderType(String name) {
  private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay");

  /**
   * Gives a record holding only a name; the game's render type carries full draw state.
   */
  public static RenderType m_286086_() { return GUI_OVERLAY; }
}
