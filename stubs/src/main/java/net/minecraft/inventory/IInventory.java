// Stand-in for Minecraft 1.12.2: a fixed row of item slots (what a plain Slot reads and writes).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    /** Takes up to count items out of a slot and returns them. */
    ItemStack func_70298_a(int index, int count);

    void func_70299_a(int index, ItemStack stack);

    int func_70297_j_();

    void func_70296_d();
}
