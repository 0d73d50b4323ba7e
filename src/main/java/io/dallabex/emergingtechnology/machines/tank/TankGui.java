/*
 * Client screen for the tank. The background pass draws the GUI texture untinted. The foreground
 * pass draws a horizontal fluid bar whose width is the FLUID field scaled against
 * TankTileEntity.CAPACITY, then the block name, the inventory label, the fluid's name and the
 * stored amount. The bar is tinted with the fluid's declared colour, or, if that colour is white,
 * with the average colour of its still sprite, computed once per fluid name and cached. A tooltip
 * appears when the mouse is over the fluid indicator.
 */
package io.dallabex.emergingtechnology.machines.tank;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class TankGui extends GuiContainer {

	private static final ResourceLocation TEXTURES = new ResourceLocation(
			"emergingtechnology:textures/gui/tankgui.png");

	private final InventoryPlayer player;
	private final TankTileEntity tileEntity;

	/**
	 * Read once, when the screen is built.
	 */
	private String name = ModBlocks.tank.func_149732_F();

	private static final int XSIZE = 175;
	private static final int YSIZE = 165;

	private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
	private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);
	private static final GuiPosition FIRST_FIELD_POS = GuiHelper.getFirstField();
	private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

	private static final int FIELD_WIDTH = 118;

	public TankGui(InventoryPlayer player, TankTileEntity tileEntity) {
		super(new TankContainer(player, tileEntity));

		this.player = player;
		this.tileEntity = tileEntity;
		this.field_146999_f = XSIZE;
		this.field_147000_g = YSIZE;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);

		// Called after the superclass render so the fluid tooltip is painted on top of the screen.
		renderTooltips(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		FluidStack stack = tileEntity.getFluidStack();

		// The width comes from getFluidScaled, so an empty tank gives zero and drawFluidBar draws
		// nothing.
		drawFluidBar(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, getFluidScaled(GuiHelper.BAR_WIDTH), GuiHelper.BAR_HEIGHT, stack);

		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		field_146289_q.func_78276_b(name, TOP_LEFT_POS.x, TOP_LEFT_POS.y, 4210752);

		field_146289_q.func_78276_b(GuiHelper.inventoryLabel(player), INVENTORY_POS.x, INVENTORY_POS.y, 4210752);

		// A null stack means an empty tank and is shown as a dash in red. Names wider than
		// FIELD_WIDTH pixels are cut to fit.
		String contents = stack == null ? "-" : stack.getLocalizedName();
		contents = field_146289_q.func_78269_a(contents, FIELD_WIDTH);

		int amount = tileEntity.getField(EnumTileField.FLUID);

		int x = FIRST_FIELD_POS.x;
		int y = FIRST_FIELD_POS.y - 5;

		field_146289_q.func_78276_b(Lang.get(Lang.CONTENTS_LABEL), x, y, 4210752);
		field_146289_q.func_78276_b(contents, x, y + 10, stack == null ? 0xDE4A35 : 0x7F0E);
		field_146289_q.func_78276_b(Lang.get(Lang.STORED_LABEL), x, y + 24, 4210752);
		field_146289_q.func_78276_b(amount + " / " + TankTileEntity.CAPACITY + " mB", x, y + 34, 0x7F0E);
	}

	/**
	 * Static, so sampled tints are shared by every tank screen and are never cleared. Keyed by
	 * fluid name.
	 */
	private static final Map<String, Integer> TINT_CACHE = new HashMap<>();

	/**
	 * Draws the fluid level bar from the GUI texture, tinted to the fluid's
	 * colour.
	 */
	private void drawFluidBar(int x, int y, int width, int height, FluidStack stack) {
		if (width <= 0) {
			return;
		}

		int colour = getTint(stack);

		// Splits the RGB value into unit floats; for example, 0x3366CC gives r 0.2, g 0.4 and b
		// 0.8.
		float r = ((colour >> 16) & 0xFF) / 255f;
		float g = ((colour >> 8) & 0xFF) / 255f;
		float b = (colour & 0xFF) / 255f;

		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		GlStateManager.func_179131_c(r, g, b, 1f);

		// Copies the bar from the texture region starting at u 176, v 0, cut to the scaled width.
		this.func_73729_b(x, y, 176, 0, width, height);

		// Resets the colour so text and later draws are not tinted.
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
	}

	/**
	 * Uses the fluid's declared colour unless it is white; otherwise the tint
	 * is sampled once from its still sprite and cached.
	 */
	private int getTint(FluidStack stack) {
		if (stack == null || stack.getFluid() == null) {
			return 0xFFFFFF;
		}

		Fluid fluid = stack.getFluid();

		// Masks off the alpha byte so only the RGB part is compared and returned.
		int declared = fluid.getColor(stack) & 0xFFFFFF;

		// Only a declared white falls through to sprite sampling.
		if (declared != 0xFFFFFF) {
			return declared;
		}

		String key = fluid.getName();

		// A cached tint is reused without resampling, including a white fallback from a failed
		// sample.
		if (TINT_CACHE.containsKey(key)) {
			return TINT_CACHE.get(key);
		}

		int tint = averageSpriteColour(fluid, stack);

		TINT_CACHE.put(key, tint);

		return tint;
	}

	private int averageSpriteColour(Fluid fluid, FluidStack stack) {
		TextureAtlasSprite sprite = Minecraft.func_71410_x()
				.func_147117_R().func_110572_b(fluid.getStill(stack).toString());

		// A missing sprite, or one with no frames, falls back to white, as does any failure
		// reading its frame data below.
		if (sprite == null || sprite.func_110970_k() == 0) {
			return 0xFFFFFF;
		}

		int[] pixels;

		try {
			pixels = sprite.func_147965_a(0)[0];
		} catch (Exception e) {
			return 0xFFFFFF;
		}

		long r = 0;
		long g = 0;
		long b = 0;
		int counted = 0;

		for (int pixel : pixels) {
			int alpha = (pixel >> 24) & 0xFF;

			// Pixels with alpha below 16 are skipped so nearly transparent areas don't pull the
			// average.
			if (alpha < 16) {
				continue;
			}

			r += (pixel >> 16) & 0xFF;
			g += (pixel >> 8) & 0xFF;
			b += pixel & 0xFF;
			counted++;
		}

		if (counted == 0) {
			return 0xFFFFFF;
		}

		// Integer mean per channel. For example, pixels (100,50,0) and (200,150,10) give 150, 100
		// and 5, which pack to 0x966405.
		return (int) ((r / counted) << 16 | (g / counted) << 8 | (b / counted));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Resets the colour to white so the background is drawn untinted.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	private int getFluidScaled(int scaled) {
		// Multiplies before dividing so small amounts aren't rounded to zero early. A tank at half
		// of CAPACITY with scaled 50 gives 25, and integer division rounds down.
		return tileEntity.getField(EnumTileField.FLUID) * scaled / TankTileEntity.CAPACITY;
	}

	private void renderTooltips(int mouseX, int mouseY) {
		int fluid = tileEntity.getField(EnumTileField.FLUID);

		GuiIndicatorData indicator = GuiTooltipHelper.getIndicatorData(this.field_147003_i, this.field_147009_r,
				ResourceTypeEnum.FLUID, IndicatorPositionEnum.PRIMARY, mouseX, mouseY, fluid, TankTileEntity.CAPACITY);

		if (indicator.isHovered) {
			this.drawHoveringText(indicator.list, mouseX, mouseY, field_146289_q);
		}
	}
}
