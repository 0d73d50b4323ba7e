// Stand-in for Forge 1.12.2: an event that listeners can filter by a type argument,
// e.g. RegistryEvent.Register<Block> only reaches Register<Block> listeners.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
