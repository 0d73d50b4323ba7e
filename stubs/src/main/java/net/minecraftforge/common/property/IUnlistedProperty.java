// Stand-in for Forge 1.12.2: a state property whose values are not stored in the block's states.
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {
    String getName();

    boolean isValid(V value);
}
