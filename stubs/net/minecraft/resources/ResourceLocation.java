// Stand-in for the game's id: equal by value, shown as ns:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
