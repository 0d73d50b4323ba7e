// Stand-in for Minecraft 1.12.2: a screen over a container. drawScreen draws the background layer,
// the slot items, then the foreground layer offset to the screen's top left corner.
package net.minecraft.client.gui.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hovered;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        originX = field_147003_i;
        originY = field_147009_r;
        hovered = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (!slot.func_111238_b()) {
                continue;
            }
            field_146296_j.func_180450_b(slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);
            if (func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY)) {
                hovered = slot;
            }
        }
        func_146979_b(mouseX, mouseY);
        originX = 0;
        originY = 0;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** The tooltip of the item under the mouse (its name, then the item's own lines), when the cursor holds nothing. */
    protected void func_191948_b(int mouseX, int mouseY) {
        boolean empty = field_146297_k.field_71439_g == null
                || field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b();
        if (empty && hovered != null && hovered.func_75216_d()) {
            ItemStack stack = hovered.func_75211_c();
            List<String> lines = new ArrayList<String>();
            lines.add(stack.func_82833_r());
            stack.func_77973_b().func_77624_a(stack, field_146297_k.field_71441_e, lines, ITooltipFlag.TooltipFlags.NORMAL);
            drawHoveringText(lines, mouseX, mouseY, field_146289_q);
        }
    }

    /** The slot under the mouse at the last drawScreen, or null. */
    public Slot getSlotUnderMouse() {
        return hovered;
    }

    /** Whether a screen point lies in a rectangle given relative to the screen's corner. */
    protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
        int px = pointX - field_147003_i;
        int py = pointY - field_147009_r;
        return px >= x - 1 && px < x + width + 1 && py >= y - 1 && py < y + height + 1;
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }
}
