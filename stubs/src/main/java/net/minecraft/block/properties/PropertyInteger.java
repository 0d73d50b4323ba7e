// Stand-in for Minecraft 1.12.2: a block state property over a range of whole numbers.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final ImmutableSet<Integer> values;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        // The game makes these same two checks, but its exception messages are worded differently.
        if (min < 0) {
            throw new IllegalArgumentException(name + ": the lowest value may not be negative");
        }
        if (max <= min) {
            throw new IllegalArgumentException(name + ": the highest value must lie above " + min);
        }
        ImmutableSet.Builder<Integer> builder = ImmutableSet.builder();
        for (int i = min; i <= max; i++) {
            builder.add(i);
        }
        this.values = builder.build();
    }

    /** create, min and max included. */
    public static PropertyInteger func_177719_a(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        return values;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }
}
