// Example start: does the host's part through the stand-in in stubs/, and prints what the mod computes.

import com.dalvavo.pocketshulker.PocketShulker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class PocketExample {
  public static void main(String[] args) throws Exception {
    // Registers the mod's item, menu and creative tab listing; the pocket item is then taken as
    // the first entry of the tab that CONTENTS maps f_256869_ to.
    FMLJavaModLoadingContext.load(PocketShulker.class);
    Minecraft client = Minecraft.m_91087_();
    // Also sets client.player, which the client-side menu and screen are built from, and returns
    // the server-side player used for all actions below.
    ServerPlayer player = client.connect(new MinecraftServer());
    System.out.println("tabs: " + CreativeModeTabs.CONTENTS);
    Item pocketItem = CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256869_).get(0);
    ItemStack pocket = new ItemStack(pocketItem, 1);
    // The selected hotbar slot defaults to 0, so the main-hand use opens the pocket over menu slot
    // 54; inventory slots 9 and 10 become menu slots 27 and 28.
    player.m_150109_().m_6836_(0, pocket);
    player.m_150109_().m_6836_(9, new ItemStack(plainItem("stone"), 64));
    player.m_150109_().m_6836_(10, new ItemStack(plainItem("apple"), 12));

    pocketItem.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    System.out.println("menu: " + player.f_36096_.f_38839_.size() + " slots, host slot at menu slot 54: "
        + player.f_36096_.f_38839_.get(54).getClass().getSimpleName());
    // Shift-clicks the stone and then the apples from the player's inventory into the pocket.
    player.f_36096_.m_150399_(27, 0, ClickType.QUICK_MOVE, player);
    player.f_36096_.m_150399_(28, 0, ClickType.QUICK_MOVE, player);
    GuiGraphics graphics = new GuiGraphics();
    ((AbstractContainerScreen<?>) client.f_91080_).m_88315_(graphics, 0, 0, 0);
    // Closing adds the close sound, so the printed sounds list both open and close.
    player.closeMenu();

    List<Component> tooltip = new ArrayList<>();
    // The level is passed here, unlike the tests, which pass null.
    pocketItem.m_7373_(pocket, player.m_9236_(), tooltip, TooltipFlag.NORMAL);
    System.out.println("pocket tag: " + pocket.m_41783_() + "\ntooltip: " + tooltip);
    System.out.printf("bar: width %d, colour 0x%06x%n", pocketItem.m_142158_(pocket), pocketItem.m_142159_(pocket));
    System.out.println("sounds: " + player.m_9236_().sounds + "\nscreen: " + graphics.calls);
  }

  private static Item plainItem(String name) {
    Item item = new Item(new Item.Properties());
    ForgeRegistries.ITEMS.register(new ResourceLocation("example", name), item);
    return item;
  }
}
