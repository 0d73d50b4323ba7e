// Stand-in for Forge 1.12.2: a plain registry in registration order. Registering a name again
// replaces the old entry (as Forge's overrides do), so a host may boot the mod more than once.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    /** Hook: called before every read (used to load the vanilla entries first). */
    protected void beforeRead() {
    }

    /** Hook: called after an entry was added. */
    protected void onAdd(V value) {
    }

    private ResourceLocation nameOf(V value) {
        if (!(value instanceof IForgeRegistryEntry)) {
            throw new IllegalArgumentException("not a registry entry: " + value);
        }
        ResourceLocation name = ((IForgeRegistryEntry<?>) value).getRegistryName();
        if (name == null) {
            throw new IllegalStateException("registering an entry without a registry name: " + value);
        }
        return name;
    }

    @Override
    public void register(V value) {
        entries.put(nameOf(value), value);
        onAdd(value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        beforeRead();
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        beforeRead();
        return Collections.unmodifiableList(new ArrayList<V>(entries.values()));
    }

    @Override
    public Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }
}
