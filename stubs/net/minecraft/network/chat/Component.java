// Stand-in for the game's text: its key, arguments and appended text.
package net.minecraft.network.chat;

import java.util.Arrays;

public class Component {
  final String key;
  final Object[] args;
  String appended = "";

  Component(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }

  public static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
  public static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

  public MutableComponent m_6881_() {
    MutableComponent copy = new MutableComponent(key, args);
    copy.appended = appended;
    return copy;
  }

  @Override
  public String toString() {
    // Prints the key, the arguments and the appended text flat; the game's text has its own
    // structured string form.
    return key + (args.length == 0 ? "" : Arrays.toString(args)) + appended;
  }
}
