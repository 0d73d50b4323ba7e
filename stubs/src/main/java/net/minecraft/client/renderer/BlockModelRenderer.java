// Stand-in for Minecraft 1.12.2: renders block models; nothing is drawn here.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Draws nothing, unlike Minecraft, which renders the model's quads.
 */
public class BlockModelRenderer {
    public boolean func_178267_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos,
            BufferBuilder buffer, boolean checkSides) {
        // Always false here.
        return false;
    }

    public void func_187495_a(IBlockState state, IBakedModel model, float brightness, float red, float green,
            float blue) {
    }
}
