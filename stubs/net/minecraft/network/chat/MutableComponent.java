// Stand-in for the game's text; styles are not rendered here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
  MutableComponent(String key, Object... args) { super(key, args); }

  public MutableComponent m_130940_(ChatFormatting style) { return this; }

  public MutableComponent m_130946_(String text) {
    appended += text;
    return this;
  }
}
