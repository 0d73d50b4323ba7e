/*
 * Draws the flywheel controller's screen: the background texture, an energy bar scaled from the
 * controller's stored energy and capacity, the block title, the inventory label, and a panel that
 * shows speed, charge percent, input and output RF per tick, and a status line. Text wider than
 * its slot is cut short with an ellipsis by fit. renderTooltips shows the energy tooltip when the
 * bar is hovered, or else the full status text. fit and renderTooltips measure against the same
 * panel width, PANEL_RIGHT - PANEL_LEFT, so the status tooltip appears only when the drawn status
 * was shortened.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.GuiTooltipHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.helpers.AnalyzerHelper;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.Collections;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class IndustrialFlywheelGui extends GuiContainer {

    private static final ResourceLocation TEXTURES = new ResourceLocation(
        "emergingtechnology:textures/gui/industrialflywheelgui.png");

    private static final int XSIZE = 175;
    private static final int YSIZE = 165;

    private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
    private static final GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);
    private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

    private static final int TITLE_WIDTH = 112;
    /**
     * Panel text starts at PANEL_LEFT and right-aligned values end at PANEL_RIGHT, giving a
     * 155-pixel width. That width limits the status line and also sizes its hover area.
     */
    private static final int PANEL_LEFT = 10;
    private static final int PANEL_RIGHT = 165;
    private static final int ROW_SPEED = 23;
    private static final int ROW_INPUT = 33;
    private static final int ROW_OUTPUT = 43;
    private static final int ROW_STATUS = 55;
    private static final int PANEL_TEXT = 0xE0E0E0;
    private static final int PANEL_DIM = 0xA8A8A8;
    private static final int PANEL_GOOD = 0x5FE07A;
    private static final int PANEL_BAD = 0xFF6B5B;
    private static final int PANEL_WARN = 0xFFB000;

    private final InventoryPlayer player;
    private final IndustrialFlywheelTileEntity tileEntity;
    /**
     * Read once, when the screen is built, from the registered flywheel block rather than from the
     * tile entity.
     */
    private final String name = ModBlocks.industrialflywheel.func_149732_F();

    public IndustrialFlywheelGui(InventoryPlayer player, IndustrialFlywheelTileEntity tileEntity) {
        super(new IndustrialFlywheelContainer(player, tileEntity));

        this.player = player;
        this.tileEntity = tileEntity;

        // These are set after the super call so they replace the base sizes; the background draw
        // further down uses them as its width and height.
        this.field_146999_f = XSIZE;
        this.field_147000_g = YSIZE;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);

        // Tooltips are drawn last, after the base drawing, so nothing drawn in the same frame
        // covers them.
        renderTooltips(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

        // Energy stored bar
        // The bar is 37 pixels at full charge. For example, 500 of 1000 stored gives 18 pixels,
        // because the division truncates.
        int powerIndicator = getEnergyScaled(GuiHelper.BAR_WIDTH);
        this.func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 9, powerIndicator, GuiHelper.BAR_HEIGHT);

        this.field_146289_q.func_78276_b(fit(this.name, TITLE_WIDTH), TOP_LEFT_POS.x, TOP_LEFT_POS.y, 0x404040);
        this.field_146289_q.func_78276_b(GuiHelper.inventoryLabel(this.player), INVENTORY_POS.x, INVENTORY_POS.y, 0x404040);

        this.field_146289_q.func_78276_b(Lang.getFlywheelSpeed(this.tileEntity.getRpm()), PANEL_LEFT, ROW_SPEED, PANEL_TEXT);
        // The charge fraction is turned into a rounded percent; for example 0.456 gives 45.6,
        // which rounds to "46%". The x position subtracts the text's width from PANEL_RIGHT, so
        // its right edge lines up with the other values.
        String charge = Math.round(this.tileEntity.getChargeFraction() * 100.0) + "%";
        this.field_146289_q.func_78276_b(charge,
                PANEL_RIGHT - this.field_146289_q.func_78256_a(charge), ROW_SPEED, PANEL_WARN);

        // Both rates come through the tile's generic field accessor. Input is shown with "+" in
        // green and output with "-" in red, so the signs come from here, not from the values.
        int inputRfPerTick = this.tileEntity.getField(EnumTileField.BATTERYINPUT);
        int outputRfPerTick = this.tileEntity.getField(EnumTileField.BATTERYOUTPUT);

        drawReading(Lang.get(Lang.GUI_FIELD_INPUT),
                "+" + AnalyzerHelper.formatNumber(inputRfPerTick) + " RF/t",
                ROW_INPUT, PANEL_GOOD);
        drawReading(Lang.get(Lang.GUI_FIELD_OUTPUT),
                "-" + AnalyzerHelper.formatNumber(outputRfPerTick) + " RF/t",
                ROW_OUTPUT, PANEL_BAD);

        String status = getStatus();
        // The colour depends only on isFormed: green when formed, amber otherwise, whatever the
        // status text says.
        this.field_146289_q.func_78276_b(fit(status, PANEL_RIGHT - PANEL_LEFT), PANEL_LEFT, ROW_STATUS,
                this.tileEntity.isFormed() ? PANEL_GOOD : PANEL_WARN);
    }

    /**
     * Returns text unchanged if it measures within width. Otherwise it trims text to width minus
     * the width of "..." and appends "...", so the result stays near width. For example, a
     * 200-pixel status with width 155 is cut to about 155 minus the ellipsis width.
     */
    private String fit(String text, int width) {
        if (this.field_146289_q.func_78256_a(text) <= width) {
            return text;
        }
        return this.field_146289_q.func_78269_a(text,
                width - this.field_146289_q.func_78256_a("...")) + "...";
    }

    /**
     * The label is drawn dim at the left edge. The value is right-aligned to end at PANEL_RIGHT in
     * the given colour.
     */
    private void drawReading(String label, String value, int y, int colour) {
        this.field_146289_q.func_78276_b(label, PANEL_LEFT, y, PANEL_DIM);
        this.field_146289_q.func_78276_b(value,
                PANEL_RIGHT - this.field_146289_q.func_78256_a(value), y, colour);
    }

    /**
     * Both the foreground draw and renderTooltips call this, so the drawn text and the hover text
     * come from the same source.
     */
    private String getStatus() {
        return this.tileEntity.getStatusText().func_150254_d();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);
        func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    /**
     * Returns 0 when capacity is zero or negative, which avoids dividing by zero. The product is
     * taken as a long, so a large energy times scale cannot overflow int; for example,
     * 2,000,000,000 times 37 is past the int range.
     */
    private int getEnergyScaled(int scale) {

        int max = tileEntity.getCapacity();

        if (max <= 0) {
            return 0;
        }

        return (int) ((long) tileEntity.getEnergy() * scale / max);
    }

    private void renderTooltips(int x, int y) {

        GuiIndicatorData energyIndicator = GuiTooltipHelper.getIndicatorData(this.field_147003_i, this.field_147009_r,
            ResourceTypeEnum.ENERGY, IndicatorPositionEnum.PRIMARY, x, y, tileEntity.getEnergy(), tileEntity.getCapacity());

        // Returning here means at most one tooltip is shown per frame, and the energy tooltip
        // wins.
        if (energyIndicator.isHovered) {
            this.drawHoveringText(energyIndicator.list, x, y, field_146289_q);
            return;
        }

        // Show the full status text when it had to be shortened
        String status = getStatus();
        // The hover box starts one pixel above ROW_STATUS, is 10 pixels high and is as wide as the
        // panel, so it covers the status line only.
        if (this.field_146289_q.func_78256_a(status) > PANEL_RIGHT - PANEL_LEFT
                && func_146978_c(PANEL_LEFT, ROW_STATUS - 1, PANEL_RIGHT - PANEL_LEFT, 10, x, y)) {
            this.drawHoveringText(Collections.singletonList(status), x, y, field_146289_q);
        }
    }
}
