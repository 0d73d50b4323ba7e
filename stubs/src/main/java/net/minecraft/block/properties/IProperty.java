// Stand-in for Minecraft 1.12.2: a named block state property with a fixed set of values.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    /** getName. */
    String func_177701_a();

    /** getAllowedValues, in order. */
    Collection<T> func_177700_c();

    /** getValueClass. */
    Class<T> func_177699_b();

    /** getName of a value. */
    String func_177702_a(T value);
}
