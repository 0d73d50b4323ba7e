// Stand-in for Forge 1.12.2: registry events; Register<T> hands listeners the registry of T.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {

    RegistryEvent(Class<T> type) {
        super(type);
    }

    /**
     * Forge's Register also carries its registry's name, which this stub omits.
     */
    public static class Register<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
