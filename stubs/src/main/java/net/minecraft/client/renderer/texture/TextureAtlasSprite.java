// Stand-in for Minecraft 1.12.2: a named texture. Its pixels come from
// assets/<domain>/textures/<path>.png on the class path; animated textures stack square frames.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final String name;
    private int[][] frames;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    public String func_94215_i() {
        return name;
    }

    public int func_110970_k() {
        return frames().length;
    }

    /** Frame pixels as ARGB; index [0] is the full-size image (no mipmaps here). */
    public int[][] func_147965_a(int frame) {
        return new int[][] { frames()[frame] };
    }

    private int[][] frames() {
        if (frames == null) {
            frames = new int[0][];
            ResourceLocation at = new ResourceLocation(name);
            String file = "assets/" + at.func_110624_b() + "/textures/" + at.func_110623_a() + ".png";
            try (InputStream in = TextureAtlasSprite.class.getClassLoader().getResourceAsStream(file)) {
                BufferedImage image = in == null ? null : ImageIO.read(in);
                if (image != null) {
                    int size = image.getWidth();
                    frames = new int[image.getHeight() / size][];
                    for (int i = 0; i < frames.length; i++) {
                        frames[i] = image.getRGB(0, i * size, size, size, null, 0, size);
                    }
                }
            } catch (Exception e) {
                frames = new int[0][];
            }
        }
        return frames;
    }
}
