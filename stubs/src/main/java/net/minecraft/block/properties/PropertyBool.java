// Stand-in for Minecraft 1.12.2: a true/false block state property.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final ImmutableSet<Boolean> values = ImmutableSet.of(true, false);

    protected PropertyBool(String name) {
        super(name, Boolean.class);
    }

    /** create. */
    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }

    @Override
    public Collection<Boolean> func_177700_c() {
        return values;
    }

    @Override
    public String func_177702_a(Boolean value) {
        return value.toString();
    }
}
