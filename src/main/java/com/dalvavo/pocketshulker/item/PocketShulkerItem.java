package com.dalvavo.pocketshulker.item;

import com.dalvavo.pocketshulker.client.ClientHooks;
import com.dalvavo.pocketshulker.inventory.PocketContents;
import com.dalvavo.pocketshulker.inventory.PocketShulkerMenu;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A pocket container holding 27 slots. Right-clicking it in the hand, or
 * right-clicking it with an empty cursor in the player inventory, opens its
 * contents in a menu.
 */
public class PocketShulkerItem extends Item {

    /** Number of stacks listed in the tooltip before a "+N more" summary. */
    private static final int TOOLTIP_LINES = 5;

    private static final int BAR_COLOR = 0x976997;

    public PocketShulkerItem(Properties properties) {
        super(properties);
    }

    /** True for any (non-empty) stack that is a pocket shulker. */
    public static boolean isPocket(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_() instanceof PocketShulkerItem;
    }

    // ---------------------------------------------------------------- opening --

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            // 40 is the off-hand slot of the player inventory
            int hostSlot = (hand == InteractionHand.MAIN_HAND)
                    ? player.m_150109_().f_35977_
                    : 40;
            PocketShulkerMenu.open(serverPlayer, hostSlot);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Right-clicking the pocket with an empty cursor in a player-inventory slot
     * opens it. On the client the slot is handed to {@link ClientHooks}; on the
     * server the menu is opened on the next tick, provided the player is still
     * alive, connected and the slot still holds this stack.
     */
    @Override
    public boolean m_142305_(ItemStack stack, ItemStack cursorStack, Slot slot,
            ClickAction action, Player player, SlotAccess cursor) {
        // Only a right click with an empty cursor on the player's own inventory is handled;
        // returning false leaves any other click to normal slot handling.
        if (action != ClickAction.SECONDARY || !cursorStack.m_41619_() || slot.f_40218_ != player.m_150109_()) {
            return false;
        }
        if (player.m_9236_().m_5776_()) {
            ClientHooks.onPocketRightClicked(slot.m_150661_());
        } else if (player instanceof ServerPlayer serverPlayer && !isOpenHost(serverPlayer, stack)) {
            int hostSlot = slot.m_150661_();
            MinecraftServer server = serverPlayer.f_8924_;
            // Deferred to the next tick and rechecked there, because the player or the slot can
            // change before it runs.
            server.m_6937_(new TickTask(server.m_129921_(), () -> {
                if (serverPlayer.m_6084_() && !serverPlayer.m_9232_()
                        && serverPlayer.m_150109_().m_8020_(hostSlot) == stack) {
                    PocketShulkerMenu.open(serverPlayer, hostSlot);
                }
            }));
        }
        return true;
    }

    /** True if {@code player} already has {@code stack} open as a pocket. */
    private static boolean isOpenHost(ServerPlayer player, ItemStack stack) {
        return player.f_36096_ instanceof PocketShulkerMenu menu && menu.isHost(stack);
    }

    /** A pocket cannot be stored inside other container items. */
    @Override
    public boolean m_142095_() {
        return false;
    }

    // --------------------------------------------------------- destruction drop --

    /** Burning or blowing the pocket up spills the stored items into the world. */
    @Override
    public void onDestroyed(ItemEntity itemEntity, DamageSource damageSource) {
        // Empty slots are filtered out so only real stacks are dropped.
        ItemUtils.m_150952_(itemEntity, PocketContents.load(itemEntity.m_32055_()).stream().filter(s -> !s.m_41619_()));
    }

    // ------------------------------------------------------------------ fill bar --

    /** The bar shows how full the pocket is. */
    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar is hidden when empty, so a shown bar is always at least 1 wide.
        return PocketContents.usedSlots(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Width runs from 1 to 13 in steps of 27ths, with integer division before the add: 1 used
        // slot gives 1, 14 give 1 + 168/27 = 7, and 27 give 13.
        return Math.min(1 + 12 * PocketContents.usedSlots(stack) / PocketContents.SLOTS, 13);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return BAR_COLOR;
    }

    // -------------------------------------------------------------- reequip anim --

    /**
     * Suppress the swing when the stack changes in place (contents or fill level),
     * but still animate a genuine slot change or item swap.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    // ------------------------------------------------------------------- tooltip --

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int used = PocketContents.usedSlots(stack);
        tooltip.add(Component.m_237110_("tooltip.pocketshulker.slots", used, PocketContents.SLOTS)
                .m_130940_(ChatFormatting.GRAY));

        // An empty pocket shows only the slot count and the open hint.
        if (used == 0) {
            tooltip.add(Component.m_237115_("tooltip.pocketshulker.open_hint").m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }

        int shown = 0;
        int total = 0;
        // Every non-empty stack is counted, but only the first TOOLTIP_LINES are listed; 8 stacks
        // give 5 lines and then "3 more".
        for (ItemStack inner : PocketContents.load(stack)) {
            if (inner.m_41619_()) continue;
            total++;
            if (shown < TOOLTIP_LINES) {
                shown++;
                MutableComponent line = inner.m_41786_().m_6881_();
                line.m_130946_(" x").m_130946_(String.valueOf(inner.m_41613_()));
                tooltip.add(line);
            }
        }
        if (total > shown) {
            tooltip.add(Component.m_237110_("container.shulkerBox.more", total - shown)
                    .m_130940_(ChatFormatting.ITALIC));
        }
    }
}
