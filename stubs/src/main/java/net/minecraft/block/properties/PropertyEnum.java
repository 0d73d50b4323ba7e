// Stand-in for Minecraft 1.12.2: a block state property over (some) constants of an enum.
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import net.minecraft.util.IStringSerializable;

/**
 * Unlike Minecraft's PropertyEnum, this stub keeps no map from names to values. So it neither
 * rejects two constants sharing a name nor parses a value from its name.
 */
public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> values;

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
        super(name, valueClass);
        if (allowed.isEmpty()) {
            throw new IllegalArgumentException("Property " + name + " has no values");
        }
        this.values = ImmutableSet.copyOf(allowed);
    }

    /** create: every constant of the enum. */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> valueClass) {
        return func_177706_a(name, valueClass, null);
    }

    /** create: the constants the filter accepts (all when it is null). */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> valueClass,
            Predicate<T> filter) {
        ImmutableSet.Builder<T> allowed = ImmutableSet.builder();
        for (T value : valueClass.getEnumConstants()) {
            if (filter == null || filter.apply(value)) {
                allowed.add(value);
            }
        }
        return new PropertyEnum<T>(name, valueClass, allowed.build());
    }

    @Override
    public Collection<T> func_177700_c() {
        return values;
    }

    @Override
    public String func_177702_a(T value) {
        return value.func_176610_l();
    }
}
