// Stand-in for Forge 1.12.2: something kept in a registry under a name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import standin.Host;

public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    /** Base class holding the name; a name without "modid:" gets the id of the mod the host is running. */
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) {
                throw new IllegalStateException("registry name already set: " + registryName + " -> " + name);
            }
            registryName = name.indexOf(':') < 0 ? new ResourceLocation(Host.activeMod, name) : new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(String modid, String name) {
            return setRegistryName(modid + ":" + name);
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
