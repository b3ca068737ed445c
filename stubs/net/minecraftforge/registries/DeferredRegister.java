// Stand-in for Forge's deferred register: entries are made when registration fires.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
  private final ForgeRegistry<T> registry;
  private final String modId;
  private final List<Runnable> entries = new ArrayList<>();

  private DeferredRegister(ForgeRegistry<T> registry, String modId) {
    this.registry = registry;
    this.modId = modId;
  }

  public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) {
    return new DeferredRegister<>(registry, modId);
  }

  /**
   * Forge throws if an entry is added after registration has fired; here such an entry is simply
   * never made.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>();
    entries.add(() -> registry.register(new ResourceLocation(modId, name), object.value = supplier.get()));
    return object;
  }

  public void register(IEventBus bus) {
    bus.addListener((RegisterEvent event) -> entries.forEach(Runnable::run));
  }
}
