/*
 * Draws the Mushroom Farm screen over a MushroomFarmContainer. It shows the background texture,
 * water and energy bars scaled against fixed capacities, a progress bar, the title and inventory
 * labels, and a light line whose colour follows growth speed. Every value is read with getField on
 * the tile entity held here. Hover tooltips for the water and energy gauges come from
 * GuiTooltipHelper, with water checked first.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.util.Lang;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

// The Mushroom Farm screen: water and energy gauges, the progress bar and
// the light and growth speed line
public class MushroomFarmGui extends GuiContainer {

	private static final ResourceLocation TEXTURES = new ResourceLocation(
			"emergingtechnology:textures/gui/mushroomfarmgui.png");

	private final InventoryPlayer player;
	private final MushroomFarmTileEntity tileEntity;
	/**
	 * The block's name is read once, when the screen is built.
	 */
	private final String name = ModBlocks.mushroomfarm.func_149732_F();

	private static final int XSIZE = 175;
	private static final int YSIZE = 165;

	private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
	private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);
	private static final GuiPosition MIDDLE_RIGHT_POS = GuiHelper.getMiddleRight(XSIZE, 44);
	private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

	/**
	 * fit cuts longer titles to this many pixels.
	 */
	private static final int TITLE_WIDTH = 112;

	private static final int LIGHT_LINE_X = 8;
	private static final int LIGHT_LINE_Y = 62;

	// Growth speed thresholds for the light line's colour: green at a good
	// speed, red below a poor one, orange between the two
	private static final int GOOD_SPEED = 80;
	/**
	 * For example, speed 80 draws green, speeds 79 down to 40 draw orange, and 39 or less draws
	 * red.
	 */
	private static final int POOR_SPEED = 40;

	public MushroomFarmGui(InventoryPlayer player, MushroomFarmTileEntity tileEntity) {
		super(new MushroomFarmContainer(player, tileEntity));
		this.player = player;
		this.tileEntity = tileEntity;
		// This is the size of the background in pixels, and also the texture region copied in
		// func_146976_a.
		this.field_146999_f = XSIZE;
		this.field_147000_g = YSIZE;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the container, then item hover text, and finally
		// this screen's gauge tooltips on top.
		func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_191948_b(mouseX, mouseY);
		renderTooltips(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		// Water is scaled against 8000 and energy against 10000, the same capacities
		// renderTooltips passes.
		int waterWidth = getScaled(EnumTileField.FLUID, 8000, GuiHelper.BAR_WIDTH);
		int energyWidth = getScaled(EnumTileField.ENERGY, 10000, GuiHelper.BAR_WIDTH);

		// Bars are cut from the texture column at u=176: water at v=0, energy at v=9 and progress
		// at v=18. Each is drawn only as wide as its scaled value.
		func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 0, waterWidth, GuiHelper.BAR_HEIGHT);
		func_73729_b(MIDDLE_RIGHT_POS.x, MIDDLE_RIGHT_POS.y, 176, 9, energyWidth, GuiHelper.BAR_HEIGHT);

		// Progress runs out of 1000 over 34 pixels, so progress 500 gives 500*34/1000 = 17.
		func_73729_b(39, 38, 176, 18,
				getScaled(EnumTileField.PROGRESS, 1000, 34), 10);

		// Both labels are drawn in the same colour.
		this.field_146289_q.func_78276_b(fit(this.name, TITLE_WIDTH), TOP_LEFT_POS.x, TOP_LEFT_POS.y, 4210752);
		this.field_146289_q.func_78276_b(GuiHelper.inventoryLabel(this.player), INVENTORY_POS.x, INVENTORY_POS.y, 4210752);

		int light = this.tileEntity.getField(EnumTileField.LIGHTLEVEL);
		int speed = this.tileEntity.getField(EnumTileField.GROWTHSPEED);

		int colour = speed >= GOOD_SPEED ? 0x007F0E
				: speed < POOR_SPEED ? 0xDE4A35 : 0xFF6A00;

		// The line shows the light level and growth speed, trimmed to 159 pixels.
		this.field_146289_q.func_78276_b(
				fit(Lang.getMushroomFarmLight(light, speed), 159), LIGHT_LINE_X, LIGHT_LINE_Y, colour);
	}

	// Trims the text to the width, ending it with an ellipsis
	private String fit(String text, int width) {
		// Text that fits is returned unchanged. Otherwise it is trimmed to the width minus the
		// width of the three dots, so the dots still fit.
		if (this.field_146289_q.func_78256_a(text) <= width) {
			return text;
		}

		return this.field_146289_q.func_78269_a(text,
				width - this.field_146289_q.func_78256_a("...")) + "...";
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Resets the colour to opaque white so earlier drawing does not tint the background.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
		func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

	private int getScaled(EnumTileField field, int capacity, int scale) {
		// Returns zero for a zero or negative capacity rather than dividing by it.
		if (capacity <= 0) {
			return 0;
		}

		// The value is clamped to 0..capacity, so 9000 water against 8000 gives a full bar and a
		// negative value gives none.
		int value = Math.max(0, Math.min(this.tileEntity.getField(field), capacity));

		// Integer division rounds down: 4000 of 8000 over a width of 34 gives 17.
		return (value * scale) / capacity;
	}

	private void renderTooltips(int mouseX, int mouseY) {
		GuiIndicatorData waterIndicator = GuiTooltipHelper.getIndicatorData(
				field_147003_i, field_147009_r, ResourceTypeEnum.WATER,
				IndicatorPositionEnum.PRIMARY, mouseX, mouseY,
				this.tileEntity.getField(EnumTileField.FLUID), 8000);

		// Only one tooltip shows at a time, and water wins when both gauges report being hovered.
		if (waterIndicator.isHovered) {
			drawHoveringText(waterIndicator.list, mouseX, mouseY, field_146289_q);
			return;
		}

		GuiIndicatorData energyIndicator = GuiTooltipHelper.getIndicatorData(
				field_147003_i, field_147009_r, ResourceTypeEnum.ENERGY,
				IndicatorPositionEnum.SECONDARY, mouseX, mouseY,
				this.tileEntity.getField(EnumTileField.ENERGY), 10000);

		if (energyIndicator.isHovered) {
			drawHoveringText(energyIndicator.list, mouseX, mouseY, field_146289_q);
		}
	}
}
