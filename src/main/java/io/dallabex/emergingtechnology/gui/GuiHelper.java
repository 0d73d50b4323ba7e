package io.dallabex.emergingtechnology.gui;

import io.dallabex.emergingtechnology.gui.classes.GuiPosition;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.translation.I18n;

/**
 * Where things sit on the machine screens. Indicator bars are 37 wide and 7 high; the right-hand
 * column of bars starts `width` pixels from the screen's right edge, one bar every 12 pixels.
 */
public class GuiHelper {

    public static final int MARGIN = 8;
    public static final int TITLE_Y = 6;
    public static final int BAR_WIDTH = 37;
    public static final int BAR_HEIGHT = 7;
    public static final int BAR_TOP = 7;
    public static final int BAR_SPACING = 12;
    public static final int FIELD_Y = 22;
    public static final int SECOND_FIELD_X = 70;

    public static GuiPosition getTopLeft() {
        return new GuiPosition(MARGIN, TITLE_Y);
    }

    public static GuiPosition getTopRight(int xSize, int width) {
        return new GuiPosition(xSize - width, BAR_TOP);
    }

    public static GuiPosition getMiddleRight(int xSize, int width) {
        return new GuiPosition(xSize - width, BAR_TOP + BAR_SPACING);
    }

    public static GuiPosition getMiddleLower(int xSize, int width) {
        return new GuiPosition(xSize - width, BAR_TOP + 2 * BAR_SPACING);
    }

    /**
     * The first text field, under the title on the left.
     */
    public static GuiPosition getFirstField() {
        return new GuiPosition(MARGIN, FIELD_Y);
    }

    /**
     * The second text field, beside the first.
     */
    public static GuiPosition getSecondField() {
        return new GuiPosition(SECOND_FIELD_X, FIELD_Y);
    }

    /**
     * The "Inventory" label, just above the player's slots, which start 81 pixels above the
     * bottom of the screen.
     */
    public static GuiPosition getInventory(int ySize) {
        return new GuiPosition(MARGIN, ySize - 93);
    }

    /**
     * The player inventory's title, as the game names it ("container.inventory").
     */
    public static String inventoryLabel(InventoryPlayer player) {
        return I18n.func_74838_a("container.inventory");
    }
}
