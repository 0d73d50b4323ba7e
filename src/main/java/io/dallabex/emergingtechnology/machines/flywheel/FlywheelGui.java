/*
 * Draws the flywheel's client screen: a fixed-size background texture, an energy bar scaled to
 * stored energy against capacity, the block name and inventory labels, the current input and
 * output rates, and the speed line from the tile entity's rpm. Rates and energy are read from the
 * tile entity every frame, and hovering the energy bar shows a tooltip built from the same stored
 * and maximum values.
 */
package io.dallabex.emergingtechnology.machines.flywheel;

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

public class FlywheelGui extends GuiContainer {

    private static final ResourceLocation TEXTURES = new ResourceLocation("emergingtechnology:textures/gui/flywheelgui.png");

    private final InventoryPlayer player;

    private final FlywheelTileEntity tileEntity;
    /**
     * The localized name is captured once when the screen is built.
     */
    private String name = ModBlocks.flywheel.func_149732_F();

    private final static int XSIZE = 175;
    private final static int YSIZE = 165;

    private final static GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
    /**
     * The top-right anchor is computed from the screen width and is where the energy bar is drawn.
     */
    private final static GuiPosition TOP_RIGHT_POS = GuiHelper.getTopRight(XSIZE, 44);

    private final static GuiPosition FIRST_FIELD_POS = GuiHelper.getFirstField();
    private final static GuiPosition SECOND_FIELD_POS = GuiHelper.getSecondField();

    private final static GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

    public FlywheelGui(InventoryPlayer player, FlywheelTileEntity tileEntity) {
        super(new FlywheelContainer(player, tileEntity));
        this.player = player;
        this.tileEntity = tileEntity;
        this.field_146999_f = XSIZE;
        this.field_147000_g = YSIZE;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

        // The dimmed backdrop goes first so the container, hovered-slot tooltip and energy tooltip
        // all draw on top of it.
        this.func_146276_q_();

        super.func_73863_a(mouseX, mouseY, partialTicks);

        this.func_191948_b(mouseX, mouseY);

        renderTooltips(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

        // The foreground layer draws relative to the screen's top-left corner; the bar's filled
        // part comes from the texture region starting at 176,9, cut to the scaled width.
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

        this.func_73729_b(TOP_RIGHT_POS.x, TOP_RIGHT_POS.y, 176, 9,
                getEnergyScaled(GuiHelper.BAR_WIDTH), GuiHelper.BAR_HEIGHT);

        this.field_146289_q.func_78276_b(name, TOP_LEFT_POS.x, TOP_LEFT_POS.y,
                0x404040);

        this.field_146289_q.func_78276_b(GuiHelper.inventoryLabel(player),
                INVENTORY_POS.x, INVENTORY_POS.y, 0x404040);

        // Input
        int totalInput = this.tileEntity.getField(EnumTileField.BATTERYINPUT);

        // Output
        int totalOutput = this.tileEntity.getField(EnumTileField.BATTERYOUTPUT);

        // Power usage and generation labels
        this.field_146289_q.func_78276_b(Lang.get(Lang.GUI_FIELD_INPUT),
                FIRST_FIELD_POS.x, FIRST_FIELD_POS.y, 0x404040);

        this.field_146289_q.func_78276_b("+" + totalInput + "RF/t",
                FIRST_FIELD_POS.x, FIRST_FIELD_POS.y + 10, 0x7F0E);

        this.field_146289_q.func_78276_b(Lang.get(Lang.GUI_FIELD_OUTPUT),
                SECOND_FIELD_POS.x, SECOND_FIELD_POS.y, 0x404040);

        this.field_146289_q.func_78276_b("-" + totalOutput + "RF/t",
                SECOND_FIELD_POS.x, SECOND_FIELD_POS.y + 10, 0xDE4A35);
        
        // The speed line sits 28 pixels below the first field's label, under the input rate value.
        this.field_146289_q.func_78276_b(Lang.getFlywheelSpeed(this.tileEntity.getRpm()), FIRST_FIELD_POS.x, FIRST_FIELD_POS.y + 28, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks,
            int mouseX, int mouseY) {

        // The colour is reset to opaque white so the background texture is not tinted by earlier
        // GL state.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.func_110434_K().func_110577_a(TEXTURES);

        // The full texture is drawn at the screen's left and top offsets, covering the XSIZE by
        // YSIZE area.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    /**
     * Scales stored energy to a bar width; the long cast keeps energy times width from overflowing
     * int. Example: 5000 of 10000 stored with a width of 50 gives 25.
     */
    private int getEnergyScaled(int scaled) {
        int capacity = this.tileEntity.energyHandler.getMaxEnergyStored();

        // A zero or negative capacity returns an empty bar instead of dividing by zero.
        if (capacity <= 0) {
            return 0;
        }

        return (int) ((long) this.tileEntity.getEnergy() * scaled / capacity);
    }

    private void renderTooltips(int mouseX, int mouseY) {

        // The screen offsets are passed because the mouse coordinates are screen-absolute while
        // indicator positions are relative to the GUI.
        GuiIndicatorData energyIndicator = GuiTooltipHelper.getIndicatorData(
                this.field_147003_i, this.field_147009_r, ResourceTypeEnum.ENERGY,
                IndicatorPositionEnum.PRIMARY, mouseX, mouseY,
                this.tileEntity.getEnergy(),
                this.tileEntity.energyHandler.getMaxEnergyStored());

        if (energyIndicator.isHovered) {
            this.drawHoveringText(energyIndicator.list, mouseX, mouseY,
                    this.field_146289_q);
        }
    }
}
