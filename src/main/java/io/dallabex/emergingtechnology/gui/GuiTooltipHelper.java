package io.dallabex.emergingtechnology.gui;

import io.dallabex.emergingtechnology.gui.classes.GuiIndicatorData;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.gui.enums.IndicatorPositionEnum;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.ArrayList;
import java.util.List;

/**
 * Tooltips for the indicator bars of the 175 wide machine screens.
 */
public class GuiTooltipHelper {

    private static final int XSIZE = 175;
    private static final int COLUMN = 44;

    /**
     * Whether the mouse is over the bar at the given position, and the lines describing its
     * contents, e.g. "Energy" and "2500 / 10000 RF".
     */
    public static GuiIndicatorData getIndicatorData(int guiLeft, int guiTop, ResourceTypeEnum type,
            IndicatorPositionEnum position, int mouseX, int mouseY, int value, int max) {

        GuiPosition bar = getBarPosition(position);

        boolean hovered = false;

        if (bar != null) {
            // The bar plus its one pixel frame.
            int left = guiLeft + bar.x - 1;
            int top = guiTop + bar.y - 1;
            hovered = mouseX >= left && mouseX < left + GuiHelper.BAR_WIDTH + 2
                    && mouseY >= top && mouseY < top + GuiHelper.BAR_HEIGHT + 2;
        }

        List<String> lines = new ArrayList<>();
        lines.add(Lang.getResourceName(type));
        lines.add(value + " / " + max + getUnit(type));

        return new GuiIndicatorData(hovered, lines);
    }

    private static GuiPosition getBarPosition(IndicatorPositionEnum position) {
        switch (position) {
            case PRIMARY:
                return GuiHelper.getTopRight(XSIZE, COLUMN);
            case SECONDARY:
                return GuiHelper.getMiddleRight(XSIZE, COLUMN);
            case LOWER:
                return GuiHelper.getMiddleLower(XSIZE, COLUMN);
            default:
                // No screen draws a bar there.
                return null;
        }
    }

    private static String getUnit(ResourceTypeEnum type) {
        switch (type) {
            case ENERGY:
                return " RF";
            case FLUID:
            case WATER:
            case GAS:
                return " mB";
            default:
                return "";
        }
    }
}
