// Stand-in for Forge.
package net.minecraftforge.common.util;

public record LazyOptional<T>(T value) {
  public boolean isPresent() { return value != null; }
}
