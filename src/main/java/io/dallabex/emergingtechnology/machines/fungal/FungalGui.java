/*
 * Draws the fungal machine's screen on the client from values read through the tile entity's
 * getField. The background layer copies the whole panel texture. The foreground layer then draws
 * the water, energy and gas bars and the progress arrow, each cut from the texture strip right of
 * the panel at a width proportional to its value, plus the name and inventory labels. After the
 * normal screen draw, the indicators are checked for hover tooltips.
 */
package io.dallabex.emergingtechnology.machines.fungal;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class FungalGui extends GuiContainer {

  private static final ResourceLocation TEXTURES = new ResourceLocation("emergingtechnology:textures/gui/fungalbioreactorgui.png");

  private final InventoryPlayer player;

  private final FungalTileEntity tileEntity;

  private String name = ModBlocks.fungalbioreactor.func_149732_F();

  private static final int XSIZE = 175;

  private static final int YSIZE = 165;

  // Anchor points for the labels and indicator bars.
  private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();

  private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);

  private static final GuiPosition MIDDLE_RIGHT_POS = GuiHelper.getMiddleRight(XSIZE, 44);

  private static final GuiPosition MIDDLE_LOWER_POS = GuiHelper.getMiddleLower(XSIZE, 44);

  private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

  private static final int FIELD_WIDTH = 150;

  public FungalGui(InventoryPlayer player, FungalTileEntity tileEntity) {
    super(new FungalContainer(player, tileEntity));
    this.player = player;
    this.tileEntity = tileEntity;
    this.field_146999_f = XSIZE;
    this.field_147000_g = YSIZE;
  }

  @Override
  public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    // Dims the world behind the screen, draws the slots and both layers, shows the hovered item's
    // tooltip, and draws indicator tooltips last so they sit on top.
    this.func_146276_q_();
    super.func_73863_a(mouseX, mouseY, partialTicks);
    this.func_191948_b(mouseX, mouseY);
    renderTooltips(mouseX, mouseY);
  }

  @Override
  protected void func_146979_b(int mouseX, int mouseY) {

    this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

    // Bars scale against fixed capacities of 8000 for water and gas and 10000 for energy, the same
    // figures the tooltips use.
    int water = getScaled(EnumTileField.FLUID, 8000, GuiHelper.BAR_WIDTH);
    int energy = getScaled(EnumTileField.ENERGY, 10000, GuiHelper.BAR_WIDTH);
    // Source rows at texture x 176 (v 0, 9, 18 and 29) hold the filled bar graphics, and only the
    // scaled width of each is copied.
    func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 0, water, GuiHelper.BAR_HEIGHT);
    func_73729_b(MIDDLE_RIGHT_POS.x, MIDDLE_RIGHT_POS.y, 176, 9, energy, GuiHelper.BAR_HEIGHT);
    func_73729_b(39, 38, 176, 18, getProgressScaled(34), 10);

    int gas = getScaled(EnumTileField.GAS, 8000, GuiHelper.BAR_WIDTH);
    func_73729_b(MIDDLE_LOWER_POS.x, MIDDLE_LOWER_POS.y, 176, 29, gas, GuiHelper.BAR_HEIGHT);

    field_146289_q.func_78276_b(name, TOP_LEFT_POS.x, TOP_LEFT_POS.y, 4210752);
    field_146289_q.func_78276_b(GuiHelper.inventoryLabel(player), INVENTORY_POS.x, INVENTORY_POS.y, 4210752);
  }

  @Override
  protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    // Resets the colour to opaque white so leftover GL colour state doesn't tint the panel.
    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
    this.func_73729_b(field_147003_i, field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
  }

  /**
   * Multiplies before dividing so integer division keeps precision: value 4000, capacity 8000 and
   * scale 50 give 50 * 4000 / 8000 = 25 pixels.
   */
  private int getScaled(EnumTileField field, int capacity, int scale) {
    int value = tileEntity.getField(field);

    return scale * value / capacity;
  }

  private int getProgressScaled(int scale) {
    // A zero or negative configured time returns 0 instead of dividing by zero; with time 100 and
    // progress 50 the 34 pixel arrow draws 34 * 50 / 100 = 17 pixels.
    int timeTaken = EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.fungalBaseTimeTaken;
    return timeTaken <= 0 ? 0 : scale * tileEntity.getField(EnumTileField.PROGRESS) / timeTaken;
  }

  /**
   * Water, energy and gas are tested in that order, and each hit returns at once, so only the
   * first hovered indicator shows its tooltip.
   */
  private void renderTooltips(int mouseX, int mouseY) {
    GuiIndicatorData waterTooltip = GuiTooltipHelper.getIndicatorData(field_147003_i, field_147009_r, ResourceTypeEnum.WATER,
        IndicatorPositionEnum.PRIMARY, mouseX, mouseY, tileEntity.getField(EnumTileField.FLUID), 8 * 1000);

    if (waterTooltip.isHovered) {
      drawHoveringText(waterTooltip.list, mouseX, mouseY, field_146289_q);
      return;
    }

    GuiIndicatorData energyTooltip = GuiTooltipHelper.getIndicatorData(field_147003_i, field_147009_r, ResourceTypeEnum.ENERGY,
        IndicatorPositionEnum.SECONDARY, mouseX, mouseY, tileEntity.getField(EnumTileField.ENERGY), 10 * 1000);

    if (energyTooltip.isHovered) {
      drawHoveringText(energyTooltip.list, mouseX, mouseY, field_146289_q);
      return;
    }

    GuiIndicatorData gasTooltip = GuiTooltipHelper.getIndicatorData(field_147003_i, field_147009_r, ResourceTypeEnum.GAS,
        IndicatorPositionEnum.LOWER, mouseX, mouseY, tileEntity.getField(EnumTileField.GAS), 8 * 1000);

    if (gasTooltip.isHovered) {
      drawHoveringText(gasTooltip.list, mouseX, mouseY, field_146289_q);
      return;
    }
  }
}
