// Stand-in for Forge's mod loading, with the start-up.
package net.minecraftforge.fml.javafmlmod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
  private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
  private final IEventBus modBus = new IEventBus();
  private boolean loaded;

  public static FMLJavaModLoadingContext get() { return INSTANCE; }
  public IEventBus getModEventBus() { return modBus; }

  /** Once per JVM: constructs the mod, then fires registration, client setup and one event per tab on its bus. */
  public static synchronized void load(Class<?> modClass) throws Exception {
    if (INSTANCE.loaded) {
      return;
    }
    modClass.getConstructor().newInstance();
    INSTANCE.modBus.post(new RegisterEvent());
    INSTANCE.modBus.post(new FMLClientSetupEvent());
    CreativeModeTabs.CONTENTS.forEach((tab, items) -> INSTANCE.modBus.post(new BuildCreativeModeTabContentsEvent(tab, items)));
    INSTANCE.loaded = true;
  }
}
