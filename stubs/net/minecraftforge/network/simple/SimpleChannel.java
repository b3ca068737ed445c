// Stand-in for Forge's channel: messages cross as real bytes.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
  private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

  /**
   * The direction is ignored, so a message is never rejected for arriving the wrong way.
   */
  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
    return new MessageBuilder<>(type, id);
  }

  /** Encodes, then decodes and handles it as the server player the client is connected as. */
  @SuppressWarnings("unchecked")
  public <M> void sendToServer(M message) {
    MessageBuilder<M> sent = (MessageBuilder<M>) byType.get(message.getClass());
    FriendlyByteBuf out = new FriendlyByteBuf().m_130130_(sent.id);
    sent.encoder.accept(message, out);
    FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
    byId.get(in.m_130242_()).receive(in, new NetworkEvent.Context(Minecraft.m_91087_().connection));
  }

  public class MessageBuilder<M> {
    private final Class<M> type;
    private final int id;
    private BiConsumer<M, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

    MessageBuilder(Class<M> type, int id) {
      this.type = type;
      this.id = id;
    }

    public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
    public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
    public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

    public void add() {
      byId.put(id, this);
      byType.put(type, this);
    }

    private void receive(FriendlyByteBuf data, NetworkEvent.Context context) {
      consumer.accept(decoder.apply(data), () -> context);
    }
  }
}
