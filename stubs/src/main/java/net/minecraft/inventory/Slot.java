// Stand-in for Minecraft 1.12.2: one slot of a container, a window onto one index of an inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    /** Position in the container's slot list (set when added). */
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    private final int index;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(index);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(index, stack);
        func_75218_e();
    }

    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    /** The most of this stack the slot holds. */
    public int func_178170_b(ItemStack stack) {
        return Math.min(func_75219_a(), stack.func_77976_d());
    }

    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(index, amount);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    /** Called after a player took the stack out. */
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    /** Disabled slots are neither drawn nor found under the mouse. */
    public boolean func_111238_b() {
        return true;
    }
}
