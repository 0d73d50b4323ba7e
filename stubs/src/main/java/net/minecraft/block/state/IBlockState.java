// Stand-in for Minecraft 1.12.2: one state of a block (a block plus a value for each of its properties).
package net.minecraft.block.state;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    /** getPropertyKeys. */
    Collection<IProperty<?>> func_177227_a();

    /** getValue; throws IllegalArgumentException for a property the block does not have. */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty; throws IllegalArgumentException for an unknown property or a value it does not allow. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    /** getBlock. */
    Block func_177230_c();

    /** getMaterial. */
    Material func_185904_a();

    /** isFullBlock. */
    boolean func_185917_h();

    /** getActualState: the state as the block shows it at that place. */
    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    /** withRotation. */
    IBlockState func_185907_a(Rotation rotation);
}
