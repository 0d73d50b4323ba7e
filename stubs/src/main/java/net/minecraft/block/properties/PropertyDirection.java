// Stand-in for Minecraft 1.12.2: a block state property over block faces.
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {

    protected PropertyDirection(String name, Collection<EnumFacing> allowed) {
        super(name, EnumFacing.class, allowed);
    }

    /** create: all six faces. */
    public static PropertyDirection func_177714_a(String name) {
        return func_177712_a(name, null);
    }

    /** create: the faces the filter accepts, e.g. EnumFacing.Plane.HORIZONTAL. */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        ImmutableList.Builder<EnumFacing> allowed = ImmutableList.builder();
        for (EnumFacing facing : EnumFacing.values()) {
            if (filter == null || filter.apply(facing)) {
                allowed.add(facing);
            }
        }
        return new PropertyDirection(name, allowed.build());
    }
}
