// Stand-in for Minecraft 1.12.2: the small red and brown mushrooms; they grow on full blocks.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockMushroom extends BlockBush {

    @Override
    protected boolean func_185514_i(IBlockState soil) {
        return soil.func_185917_h();
    }
}
