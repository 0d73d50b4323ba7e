// Stand-in for Minecraft 1.12.2: the base of screens, with rectangle drawing (nothing is drawn).
package net.minecraft.client.gui;

public class Gui {

    /** Draws part of the bound texture; nothing to record. */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }

    /** Fills a rectangle with an ARGB colour; nothing to record. */
    public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
    }
}
