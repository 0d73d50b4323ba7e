package io.dallabex.emergingtechnology.gui.classes;

/**
 * A point on a machine screen, relative to its top-left corner.
 */
public class GuiPosition {

    public final int x;
    public final int y;

    public GuiPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
