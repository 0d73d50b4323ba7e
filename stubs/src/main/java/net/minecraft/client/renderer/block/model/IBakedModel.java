// Stand-in for Minecraft 1.12.2: a baked model; here only its particle sprite is known.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel {
    TextureAtlasSprite func_177554_e();

    /** Stand-in helper: a model with just the named sprite from the block atlas. */
    static IBakedModel of(String sprite) {
        return () -> Minecraft.func_71410_x().func_147117_R().func_110572_b(sprite);
    }
}
