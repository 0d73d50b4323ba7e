/*
 * Client screen for the sequencer. It draws the background, water and energy bars, a progress
 * arrow, the title, the inventory label and a one-line status message. Bar and arrow lengths come
 * from tile-entity fields scaled by getScaled. The status line depends on whether the plant slot
 * maps to a PlantSpecies and whether the tube slot holds a test tube. Water and energy tooltips
 * are shown on hover, with water taking priority.
 */
package io.dallabex.emergingtechnology.machines.sequencer;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;
import io.dallabex.emergingtechnology.util.Lang;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class SequencerGui extends GuiContainer {

	private static final ResourceLocation TEXTURES = new ResourceLocation(
			"emergingtechnology:textures/gui/sequencergui.png");
	private final InventoryPlayer player;
	private final SequencerTileEntity tileEntity;
	/**
	 * The block name is read once when the screen is built.
	 */
	private final String name = ModBlocks.sequencer.func_149732_F();

	private static final int XSIZE = 175;
	private static final int YSIZE = 165;
	/**
	 * Panel positions are computed once from the fixed size, using the same width of 44 for both
	 * bars.
	 */
	private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
	private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);
	private static final GuiPosition MIDDLE_RIGHT_POS = GuiHelper.getMiddleRight(XSIZE, 44);
	private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

	private static final int TITLE_WIDTH = 112;

    public static final int ARROW_X = 55;
    public static final int ARROW_Y = 41;
    public static final int ARROW_WIDTH = 34;

    private static final int STATUS_X = 8;
    private static final int STATUS_Y = 62;

	public SequencerGui(InventoryPlayer player, SequencerTileEntity tileEntity) {
		super(new SequencerContainer(player, tileEntity));
		this.player = player;
		this.tileEntity = tileEntity;
		this.field_146999_f = XSIZE;
		this.field_147000_g = YSIZE;
	}

	/**
	 * The order matters: background first, then the container, then item tooltips, and finally the
	 * indicator tooltips so that they draw on top.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_191948_b(mouseX, mouseY);
		renderTooltips(mouseX, mouseY);
	}

	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

		// For example, 2000 water of 4000 gives half of BAR_WIDTH, and progress 250 of 1000 gives
		// 250*34/1000 = 8 pixels of arrow after integer division.
		int water = getScaled(EnumTileField.FLUID, 4000, GuiHelper.BAR_WIDTH);
		int energy = getScaled(EnumTileField.ENERGY, 10000, GuiHelper.BAR_WIDTH);

		// The filled strips are cut from the texture at u=176 (v 0, 9 and 18); only their widths
		// change, and their heights stay fixed.
		func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 0, water, GuiHelper.BAR_HEIGHT);
		func_73729_b(MIDDLE_RIGHT_POS.x, MIDDLE_RIGHT_POS.y, 176, 9, energy, GuiHelper.BAR_HEIGHT);
        func_73729_b(ARROW_X, ARROW_Y, 176, 18,
                getScaled(EnumTileField.PROGRESS, 1000, ARROW_WIDTH), 10);
        this.field_146289_q.func_78276_b(fit(this.name, TITLE_WIDTH), TOP_LEFT_POS.x, TOP_LEFT_POS.y, 4210752);
        this.field_146289_q.func_78276_b(GuiHelper.inventoryLabel(this.player), INVENTORY_POS.x, INVENTORY_POS.y, 4210752);
        drawStatus();
    }

    private void drawStatus() {
        ItemStack plant = this.tileEntity.itemHandler.getStackInSlot(SequencerTileEntity.SLOT_PLANT);
        ItemStack tube = this.tileEntity.itemHandler.getStackInSlot(SequencerTileEntity.SLOT_TUBE);
        PlantSpecies species = GeneticsRecipes.getSpeciesForPlant(plant);

        String text;
        int colour;

        // The checks run in order: an unknown plant shows the hint, a missing or wrong tube shows
        // the tube message, and otherwise the species name is shown.
        if (species == null) {
            text = Lang.get(Lang.SEQUENCER_HINT);
            colour = 4210752;
        } else if (tube.func_190926_b() || tube.func_77973_b() != ModItems.testtube) {
            text = Lang.get(Lang.SEQUENCER_NO_TUBE);
            colour = 0xFF6A00;
        } else {
            text = Lang.getSequencerReading(species.getDisplayName());
            colour = 0x7F0E;
        }

        // Status text is cut down to 159 pixels so that it stays inside the panel.
        this.field_146289_q.func_78276_b(fit(text, 159), STATUS_X, STATUS_Y, colour);
    }

    private String fit(String text, int width) {
        if (this.field_146289_q.func_78256_a(text) <= width) {
            return text;
        }
        // The text is trimmed to the width minus the width of "...", and then "..." is added, so
        // the result fits within the width.
        return this.field_146289_q.func_78269_a(text, width - this.field_146289_q.func_78256_a("...")) + "...";
    }

	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
		// The whole background is drawn at the screen's stored offset, using the XSIZE by YSIZE
		// area of the texture.
		func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	private int getScaled(EnumTileField field, int capacity, int scale) {
		// This guard stops a division by zero when the capacity is not positive.
		if (capacity <= 0) {
			return 0;
		}
		
		// The value is clamped into 0..capacity, so 12000 energy against 10000 draws a full bar
		// and a negative value draws nothing.
		int value = Math.max(0, Math.min(this.tileEntity.getField(field), capacity));
		return value * scale / capacity;
	}

    private void renderTooltips(int mouseX, int mouseY) {
        GuiIndicatorData waterIndicator = GuiTooltipHelper.getIndicatorData(
                this.field_147003_i, this.field_147009_r, ResourceTypeEnum.WATER, IndicatorPositionEnum.PRIMARY,
                mouseX, mouseY, this.tileEntity.getField(EnumTileField.FLUID), 4000);

        // Water is checked first and returns at once, so at most one indicator tooltip is drawn
        // per frame.
        if (waterIndicator.isHovered) {
            drawHoveringText(waterIndicator.list, mouseX, mouseY, this.field_146289_q);
            return;
        }

        GuiIndicatorData energyIndicator = GuiTooltipHelper.getIndicatorData(
                this.field_147003_i, this.field_147009_r, ResourceTypeEnum.ENERGY, IndicatorPositionEnum.SECONDARY,
                mouseX, mouseY, this.tileEntity.getField(EnumTileField.ENERGY), 10000);

        if (energyIndicator.isHovered) {
            drawHoveringText(energyIndicator.list, mouseX, mouseY, this.field_146289_q);
        }
    }
}
