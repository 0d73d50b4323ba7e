package io.dallabex.emergingtechnology.machines.mushroomfarm;

import io.dallabex.emergingtechnology.EmergingTechnology;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResource;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Client side only: the tint for the planted mushroom in the farm's models
@SideOnly(Side.CLIENT)
public class MushroomFarmColour implements IBlockColor {

	// Multiply by this and get what the model was baked with
	private static final int WHITE = 0xFFFFFF;

	// Number of hue buckets around the colour wheel
	private static final int HUE_BINS = 12;

	// The most a dark colour is brightened by
	private static final double MAX_BRIGHTEN = 1.5;

	// Cached tint per item registry name and metadata
	private static final Map<String, Integer> TINTS = new HashMap<>();

	/**
	 * Called when the block is rendered; the chunk cache lookup uses CHECK so it never creates a
	 * tile entity.
	 */
	@Override
	public int func_186720_a(IBlockState state, @Nullable IBlockAccess world, @Nullable BlockPos pos, int tintIndex) {
		// Only tint index 0 is coloured, and only with a world to read
		if (tintIndex != 0 || world == null || pos == null) {
			return WHITE;
		}

		TileEntity tile = world instanceof ChunkCache
				? ((ChunkCache) world).func_190300_a(pos, Chunk.EnumCreateEntityType.CHECK)
				: world.func_175625_s(pos);

		// White when there is no farm here
		return tile instanceof MushroomFarmTileEntity ? ((MushroomFarmTileEntity) tile).getCropTint() : WHITE;
	}

	// The dominant colour of a mushroom item's texture, cached per item and
	// metadata
	public static int tintOf(ItemStack mushroom) {
		if (mushroom.func_190926_b() || mushroom.func_77973_b().getRegistryName() == null) {
			return WHITE;
		}

		// The key is registry name, "@" and metadata, so variants sharing one item get separate
		// tints.
		String key = mushroom.func_77973_b().getRegistryName() + "@" + mushroom.func_77960_j();
		Integer tint = TINTS.get(key);

		// Failed reads cache white as well, so a missing texture is not looked up again.
		if (tint == null) {
			tint = read(mushroom);
			TINTS.put(key, tint);
		}

		return tint;
	}

	private static int read(ItemStack mushroom) {
		Minecraft mc = Minecraft.func_71410_x();

		try {
			IBakedModel model = mc.func_175599_af().func_184393_a(mushroom, null, null);
			TextureAtlasSprite sprite = model.func_177554_e();

			// The unstitched texture file behind the sprite
			ResourceLocation name = new ResourceLocation(sprite.func_94215_i());
			// A sprite named "ns:path" is read from "ns:textures/path.png".
			ResourceLocation file = new ResourceLocation(name.func_110624_b(),
					"textures/" + name.func_110623_a() + ".png");

			try (IResource resource = mc.func_110442_L().func_110536_a(file)) {
				return dominant(TextureUtil.func_177053_a(resource.func_110527_b()));
			}
		} catch (Exception e) {
			// Any failure while finding the model, sprite or file is logged at debug level and
			// gives no tint.
			EmergingTechnology.logger.debug("No colour for {} in the Mushroom Farm: {}", mushroom, e.toString());
			return WHITE;
		}
	}

	// Picks the dominant hue, weighting each opaque pixel by saturation
	// squared times brightness; where hardly any pixel carries a colour,
	// the plain average is used instead
	static int dominant(BufferedImage image) {
		int width = image.getWidth();

		// Animated textures stack square frames vertically; read only the
		// first
		int height = Math.min(image.getHeight(), width);

		double[] weight = new double[HUE_BINS];
		double[][] sum = new double[HUE_BINS][3];
		double[] plain = new double[3];
		int count = 0;
		float[] hsb = new float[3];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);

				// Skip mostly transparent pixels
				if (argb >>> 24 < 128) {
					continue;
				}

				int r = (argb >> 16) & 0xFF;
				int g = (argb >> 8) & 0xFF;
				int b = argb & 0xFF;

				plain[0] += r;
				plain[1] += g;
				plain[2] += b;
				count++;

				Color.RGBtoHSB(r, g, b, hsb);

				// Saturated, bright pixels count the most
				double w = hsb[1] * hsb[1] * hsb[2];
				// Each bin spans 30 degrees; a hue of exactly 1.0 is clamped into bin 11.
				int bin = Math.min(HUE_BINS - 1, (int) (hsb[0] * HUE_BINS));

				weight[bin] += w;
				sum[bin][0] += r * w;
				sum[bin][1] += g * w;
				sum[bin][2] += b * w;
			}
		}

		if (count == 0) {
			return WHITE;
		}

		// The heaviest bin and its two neighbours, wrapping around the
		// hue circle
		int best = 0;

		for (int i = 1; i < HUE_BINS; i++) {
			if (weight[i] > weight[best]) {
				best = i;
			}
		}

		double total = 0;
		double[] rgb = new double[3];

		for (int d = -1; d <= 1; d++) {
			// With best at 0 this sums bins 11, 0 and 1.
			int i = (best + d + HUE_BINS) % HUE_BINS;

			total += weight[i];

			for (int c = 0; c < 3; c++) {
				rgb[c] += sum[i][c];
			}
		}

		for (int c = 0; c < 3; c++) {
			// Too little colour in the chosen hues: use the plain average
			rgb[c] = total < count * 0.03 ? plain[c] / count : rgb[c] / total;
		}

		// Brighten towards full intensity, by at most MAX_BRIGHTEN
		double max = Math.max(rgb[0], Math.max(rgb[1], rgb[2]));

		// A black result would divide by zero below, so it falls back to white.
		if (max <= 0) {
			return WHITE;
		}

		// A max of 100 scales by 1.5 to 150; a max of 200 scales by 255/200, about 1.275, to 255.
		double scale = Math.min(MAX_BRIGHTEN, 255.0 / max);

		int r = (int) Math.min(255, Math.round(rgb[0] * scale));
		int g = (int) Math.min(255, Math.round(rgb[1] * scale));
		int b = (int) Math.min(255, Math.round(rgb[2] * scale));

		// No alpha byte; only the RGB bits are set.
		return (r << 16) | (g << 8) | b;
	}
}
