// Stand-in for Minecraft 1.12.2: a screen. What it draws is recorded in `drawn` (see FontRenderer).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;

    /** Whether the player holds Shift (set by the host; no keyboard here). */
    public static boolean shiftKeyDown;

    /** Drawn text and items, "text|x|y|#RRGGBB", in drawing order (the caller clears it). */
    public final List<String> drawn = new ArrayList<String>();
    /** Where (0,0) of the current drawing is on the screen (the foreground layer's offset). */
    public int originX;
    public int originY;

    public static boolean func_146272_n() {
        return shiftKeyDown;
    }

    /** Opens the screen at a size: sets the client and its renderers, then lays it out. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = new FontRenderer(this);
        this.field_146296_j = new RenderItem(this);
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Called every client tick while open. */
    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    /** The dimmed world behind a screen; nothing to record. */
    public void func_146276_q_() {
    }

    protected void func_146283_a(List<String> lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    /** A tooltip box beside the mouse: its first line at (x + 12, y - 12), then 10 px apart. */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        int ox = originX;
        int oy = originY;
        originX = 0;
        originY = 0;
        for (int i = 0; i < lines.size(); i++) {
            font.func_78276_b(lines.get(i), x + 12, y - 12 + (i == 0 ? 0 : 2 + i * 10), 0xFFFFFF);
        }
        originX = ox;
        originY = oy;
    }
}
