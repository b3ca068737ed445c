package com.dalvavo.pocketshulker.network;

import com.dalvavo.pocketshulker.inventory.PocketShulkerMenu;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Client-to-server packets for the pocket shulker.
 *
 * <p>Protocol version "1" must match on both ends.
 */
public final class PocketNetwork {

    private static final String PROTOCOL = "1";

    /**
     * Both sides accept only the exact same protocol string, so changing it breaks client and
     * server that don't match.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("pocketshulker", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private PocketNetwork() {}

    public static void register() {
        // Discriminator 0 must stay unique on this channel, and the encoder and decoder must agree
        // on the slot's wire format.
        CHANNEL.messageBuilder(OpenPocket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder((msg, buf) -> buf.m_130130_(msg.hostSlot()))
                .decoder(buf -> new OpenPocket(buf.m_130242_()))
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    // With no sending player there is nothing to open.
                    if (player != null) {
                        handleOpen(player, msg.hostSlot());
                    }
                })
                .add();
    }

    /** Opens the pocket in {@code hostSlot} for a living, non-spectator player. */
    public static void handleOpen(ServerPlayer player, int hostSlot) {
        // Dead players and spectators are ignored.
        if (player.m_6084_() && !player.m_5833_()) {
            PocketShulkerMenu.open(player, hostSlot);
        }
    }

    /** Asks the server to open the pocket in the given inventory slot. */
    public record OpenPocket(int hostSlot) {}
}
