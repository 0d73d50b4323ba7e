// Stand-in for Minecraft 1.12.2: the block texture atlas, handing out sprites by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();

    /** The sprite named "domain:path"; one whose image is not on the class path has no frames. */
    public TextureAtlasSprite func_110572_b(String name) {
        TextureAtlasSprite sprite = sprites.get(name);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }
}
