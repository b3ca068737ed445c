// Stand-in for the game's packet buffer: var-ints as real bytes.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private int readIndex;

  public FriendlyByteBuf(byte... data) { bytes.writeBytes(data); }
  public byte[] toByteArray() { return bytes.toByteArray(); }

  /** Seven bits a byte, low bits first, the high bit set while more follow. */
  public FriendlyByteBuf m_130130_(int value) {
    for (; (value & ~0x7F) != 0; value >>>= 7) {
      bytes.write(value & 0x7F | 0x80);
    }
    bytes.write(value);
    return this;
  }

  public int m_130242_() {
    byte[] data = bytes.toByteArray();
    int value = 0;
    for (int shift = 0; ; shift += 7) {
      byte next = data[readIndex++];
      value |= (next & 0x7F) << shift;
      if ((next & 0x80) == 0) {
        return value;
      }
    }
  }
}
