/*
 * Matches block states in world generation: a matcher made by forBlock accepts a state only if it
 * is the very object its block's func_176203_a(0) returns.
 */
package io.dallabex.emergingtechnology.worldgen;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class BlockStateMatcher implements Predicate<IBlockState> {
    private final Block block;

    private BlockStateMatcher(Block blockType) {
        block = blockType;
    }

    public static BlockStateMatcher forBlock(Block blockType) {
        return new BlockStateMatcher(blockType);
    }

    @Override
    public boolean apply(@Nullable IBlockState state) {
        // Compared by identity, so any other state of the same block does not match, and null
        // never does.
        return state != null && state == block.func_176203_a(0);
    }
}
