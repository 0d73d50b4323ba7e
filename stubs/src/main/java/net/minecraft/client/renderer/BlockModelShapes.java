// Stand-in for Minecraft 1.12.2: the model of a block state, a plain model whose particle sprite
// is "<domain>:blocks/<name>" of the block.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.ResourceLocation;

public class BlockModelShapes {
    public IBakedModel func_178125_b(IBlockState state) {
        ResourceLocation name = state.func_177230_c().getRegistryName();
        return IBakedModel.of(name == null ? "missingno" : name.func_110624_b() + ":blocks/" + name.func_110623_a());
    }
}
