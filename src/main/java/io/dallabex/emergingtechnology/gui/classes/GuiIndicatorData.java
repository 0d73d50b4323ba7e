package io.dallabex.emergingtechnology.gui.classes;

import java.util.List;

/**
 * Whether the mouse is over an indicator bar, and the tooltip lines to show for it.
 */
public class GuiIndicatorData {

    public final boolean isHovered;
    public final List<String> list;

    public GuiIndicatorData(boolean isHovered, List<String> list) {
        this.isHovered = isHovered;
        this.list = list;
    }
}
