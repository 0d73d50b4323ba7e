// Stand-in for Minecraft 1.12.2: hands out block models and the model renderer (nothing drawn).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockRendererDispatcher {
    private final BlockModelShapes shapes = new BlockModelShapes();
    private final BlockModelRenderer renderer = new BlockModelRenderer();

    public BlockModelShapes func_175023_a() {
        return shapes;
    }

    public BlockModelRenderer func_175019_b() {
        return renderer;
    }

    public IBakedModel func_184389_a(IBlockState state) {
        return shapes.func_178125_b(state);
    }
}
