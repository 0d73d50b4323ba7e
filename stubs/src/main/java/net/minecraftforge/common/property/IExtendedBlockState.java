// Stand-in for Forge 1.12.2: a block state that can also carry unlisted property values.
package net.minecraftforge.common.property;

import java.util.Collection;

import net.minecraft.block.state.IBlockState;

public interface IExtendedBlockState extends IBlockState {
    Collection<IUnlistedProperty<?>> getUnlistedNames();

    <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value);

    /** The shared state with the same listed values and no unlisted ones. */
    IBlockState getClean();
}
