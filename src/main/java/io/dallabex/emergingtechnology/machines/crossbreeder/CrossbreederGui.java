package io.dallabex.emergingtechnology.machines.crossbreeder;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantCrossing;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;
import io.dallabex.emergingtechnology.util.Lang;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

// The screen drawn when the player opens the Crossbreeder: a title, the FLUID and
// ENERGY indicators on the right, a progress arrow, a result line, a status line and
// a ghost of the seed the current pair would yield.
public class CrossbreederGui extends GuiContainer {
	// GUI texture
	private static final ResourceLocation TEXTURES = new ResourceLocation(
			"emergingtechnology:textures/gui/crossbreedergui.png");

	// References
	private final InventoryPlayer player;
	private final CrossbreederTileEntity tileEntity;

	// Machine name
	private final String name = ModBlocks.crossbreeder.func_149732_F();

	// GUI dimensions
	private static final int XSIZE = 175;
	private static final int YSIZE = 165;

	// GuiPositions
	private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
	private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);
	private static final GuiPosition MIDDLE_RIGHT_POS = GuiHelper.getMiddleRight(XSIZE, 44);
	private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

	// Width available for the title before it is trimmed
	private static final int TITLE_WIDTH = 112;

	// Position and size of the progress arrow
	public static final int ARROW_X = 55;
	public static final int ARROW_Y = 41;
	public static final int ARROW_WIDTH = 34;

	// The result line and the width it is trimmed to
	private static final int RESULT_X = 8;
	private static final int RESULT_Y = 20;
	private static final int RESULT_WIDTH = 104;

	// Where the status line sits
	private static final int STATUS_X = 8;
	private static final int STATUS_Y = 62;

	// The translucent veil laid over the output seed to mark it as a ghost
	private static final int GHOST_VEIL = 0xAA8B8B8B;

	public CrossbreederGui(InventoryPlayer player, CrossbreederTileEntity tileEntity) {
		super(new CrossbreederContainer(player, tileEntity));
		this.player = player;
		this.tileEntity = tileEntity;

		// These sizes are also the region func_146976_a copies from the texture, so they must
		// match the background artwork.
		this.field_146999_f = XSIZE;
		this.field_147000_g = YSIZE;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);

		this.renderTooltips(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		// The full scales 4000 and 20000 match the tile's tank and energy store, and
		// renderTooltips repeats them. Change all three places together. PROGRESS arrives in
		// thousandths, so the arrow uses 1000 as its full scale: 500 fills 17 of its 34 pixels.
		int nutrientLevel = getScaled(EnumTileField.FLUID, 4000, GuiHelper.BAR_WIDTH);
		int energyLevel = getScaled(EnumTileField.ENERGY, 20000, GuiHelper.BAR_WIDTH);

		// Fluid and Energy indicator bars
		func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 0, nutrientLevel, GuiHelper.BAR_HEIGHT);
		// The filled bar sprites are taken from column 176 onward, just right of the 175-wide
		// background region. The background copy therefore never shows them.
		func_73729_b(MIDDLE_RIGHT_POS.x, MIDDLE_RIGHT_POS.y, 176, 9, energyLevel, GuiHelper.BAR_HEIGHT);

		// Progress arrow
		func_73729_b(ARROW_X, ARROW_Y, 176, 18, getScaled(EnumTileField.PROGRESS, 1000, ARROW_WIDTH), 10);

		// GUI Labels
		field_146289_q.func_78276_b(fit(name, TITLE_WIDTH), TOP_LEFT_POS.x, TOP_LEFT_POS.y, 0x404040);
		field_146289_q.func_78276_b(GuiHelper.inventoryLabel(player), INVENTORY_POS.x, INVENTORY_POS.y, 0x404040);

		// How the last attempt turned out
		drawResult();

		// What the pair of seeds would make - or a hint when it needs both
		drawStatus();
	}

	// Show how the most recent attempt turned out, for a moment.
	// Green for a take, red for a loss, and nothing at all until one has happened.
	private void drawResult() {
		// This is the cached CROSSRESULT readout. RESULT_NONE, and any value other than the two
		// outcomes, draws nothing.
		int result = tileEntity.getField(EnumTileField.CROSSRESULT);

		if (result == CrossbreederTileEntity.RESULT_SUCCESS) {
			field_146289_q.func_78276_b(fit(Lang.get(Lang.CROSSBREEDER_SUCCESS), RESULT_WIDTH), RESULT_X,
					RESULT_Y, 0x007F0E);
		} else if (result == CrossbreederTileEntity.RESULT_FAILURE) {
			field_146289_q.func_78276_b(fit(Lang.get(Lang.CROSSBREEDER_FAILURE), RESULT_WIDTH), RESULT_X,
					RESULT_Y, 0xDE4A35);
		}
	}

	// Say what the two parents would make - or why nothing will happen yet.
	private void drawStatus() {
		// This uses the same species and crossing lookup as doCrossing, so the line agrees with
		// what the machine will do.
		PlantSpecies species1 = GeneticsRecipes
				.getSpeciesOfSample(tileEntity.itemHandler.getStackInSlot(CrossbreederTileEntity.SLOT_FIRST));
		PlantSpecies species2 = GeneticsRecipes
				.getSpeciesOfSample(tileEntity.itemHandler.getStackInSlot(CrossbreederTileEntity.SLOT_SECOND));
		PlantCrossing crossing = GeneticsRecipes.getCrossing(species1, species2);

		String line;
		int colour;

		// A missing species is checked before a missing crossing, so a half-filled machine shows
		// the grey hint rather than the red no-cross line.
		if (species1 == null || species2 == null) {
			line = Lang.get(Lang.CROSSBREEDER_HINT);
			colour = 0x404040;
		} else if (crossing == null) {
			line = Lang.get(Lang.CROSSBREEDER_NO_CROSS);
			colour = 0xDE4A35;
		} else {
			line = Lang.getCrossbreederChance(tileEntity.getField(EnumTileField.CROSSCHANCE));
			colour = 0x007F0E;

			// A ghost of the seed a successful crossing would yield, while the output slot is empty
			if (tileEntity.itemHandler.getStackInSlot(CrossbreederTileEntity.SLOT_OUTPUT).func_190926_b()) {
				// The 16x16 cell starting at 93, 38 is where the ghost and its veil go.
				drawGhost(crossing.getOutput(), 93, 38);
			}
		}

		// The width passed here is STATUS_X + 151, which is 159 pixels.
		field_146289_q.func_78276_b(fit(line, STATUS_X + 151), STATUS_X, STATUS_Y, colour);
	}

	// Draw an item as a dimmed ghost over its slot, marking what goes there without
	// taking the slot for real. The item is painted first, then a translucent veil over
	// the whole cell.
	private void drawGhost(ItemStack stack, int x, int y) {
		// Item lighting is switched on only around the item, so that labels drawn afterwards are
		// not lit.
		RenderHelper.func_74520_c();
		this.field_146296_j.func_180450_b(stack, x, y);
		RenderHelper.func_74518_a();

		// Draw the veil over the item, then restore depth testing and colour
		GlStateManager.func_179140_f();
		// The veil has to come after the item and be drawn with depth testing off. Otherwise the
		// item's depth would hide it.
		GlStateManager.func_179097_i();
		func_73734_a(x, y, x + 16, y + 16, GHOST_VEIL);
		GlStateManager.func_179126_j();
		// Colour goes back to opaque white so that later drawing is not tinted by the veil.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	}

	// Trim a line to fit a given width, adding an ellipsis if it had to be cut
	private String fit(String text, int maxWidth) {
		// Text that already fits is returned as is, and that includes an empty string.
		if (field_146289_q.func_78256_a(text) <= maxWidth) {
			return text;
		}

		// The width of "..." is reserved first. For example, with maxWidth 104 and "..." 9 pixels
		// wide, the text is cut to 95 so the result still fits in 104.
		return field_146289_q.func_78269_a(text, maxWidth - field_146289_q.func_78256_a("...")) + "...";
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Colour is reset so the background is not tinted by whatever was drawn before it.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURES);
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

	private int getScaled(EnumTileField field, int capacity, int scale) {
		// This guards the division below against a zero or negative full scale.
		if (capacity <= 0) {
			return 0;
		}

		int currentValue = tileEntity.getField(field);

		// Clamp so an unfilled or over-filled tank never draws outside the bar.
		int clamped = Math.max(0, Math.min(currentValue, capacity));
		// For example, 2000 of 4000 on a 37-pixel bar gives 18, because 18.5 is truncated. The
		// largest product is 20000 * 37 = 740000, which is far from overflow.
		return (clamped * scale) / capacity;
	}

	private void renderTooltips(int mouseX, int mouseY) {
		// Nutrient indicator tooltips
		GuiIndicatorData indicatorData = GuiTooltipHelper.getIndicatorData(field_147003_i, field_147009_r,
				ResourceTypeEnum.FLUID, IndicatorPositionEnum.PRIMARY, mouseX, mouseY,
				tileEntity.getField(EnumTileField.FLUID), 4000);

		// Energy is tested only when the fluid bar is not hovered, so at most one tooltip shows at
		// a time.
		if (indicatorData.isHovered) {
			drawHoveringText(indicatorData.list, mouseX, mouseY, field_146289_q);
		} else {

			// Energy indicator tooltips
			indicatorData = GuiTooltipHelper.getIndicatorData(field_147003_i, field_147009_r,
					ResourceTypeEnum.ENERGY, IndicatorPositionEnum.SECONDARY, mouseX, mouseY,
					tileEntity.getField(EnumTileField.ENERGY), 20000);

			if (indicatorData.isHovered) {
				drawHoveringText(indicatorData.list, mouseX, mouseY, field_146289_q);
			}
		}
	}
}
