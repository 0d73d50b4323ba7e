// Stand-in for Forge 1.12.2: keeps each mod's GUI handler (keyed by the mod instance).
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> handlers = new IdentityHashMap<Object, IGuiHandler>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        handlers.put(mod, handler);
    }

    /** Host plumbing: the handler registered for a mod instance, or null. */
    public IGuiHandler getGuiHandler(Object mod) {
        return handlers.get(mod);
    }
}
