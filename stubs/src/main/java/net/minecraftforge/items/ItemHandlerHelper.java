// Stand-in for Forge 1.12.2: helpers for moving stacks into item handlers.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {

    /** Fills the slots in order; returns what is left. */
    @Nonnull
    public static ItemStack insertItem(IItemHandler dest, @Nonnull ItemStack stack, boolean simulate) {
        if (dest == null || stack.func_190926_b()) {
            return stack;
        }
        for (int i = 0; i < dest.getSlots() && !stack.func_190926_b(); i++) {
            stack = dest.insertItem(i, stack, simulate);
        }
        return stack;
    }

    /**
     * Tops up slots that already hold the same kind of item first, then uses empty slots (for
     * stackable items); returns what is left.
     */
    @Nonnull
    public static ItemStack insertItemStacked(IItemHandler inventory, @Nonnull ItemStack stack, boolean simulate) {
        if (inventory == null || stack.func_190926_b()) {
            return stack;
        }
        if (!stack.func_77985_e()) {
            return insertItem(inventory, stack, simulate);
        }
        for (int i = 0; i < inventory.getSlots() && !stack.func_190926_b(); i++) {
            if (canItemStacksStackRelaxed(inventory.getStackInSlot(i), stack)) {
                stack = inventory.insertItem(i, stack, simulate);
            }
        }
        for (int i = 0; i < inventory.getSlots() && !stack.func_190926_b(); i++) {
            if (inventory.getStackInSlot(i).func_190926_b()) {
                stack = inventory.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }

    /** Same item, metadata and tag: the two stacks may share a slot (sizes are not checked). */
    public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        if (a.func_190926_b() || !a.func_77969_a(b) || a.func_77942_o() != b.func_77942_o()) {
            return false;
        }
        return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
    }

    /** Like canItemStacksStack, but metadata only counts for items with subtypes. */
    public static boolean canItemStacksStackRelaxed(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || a.func_77973_b() != b.func_77973_b() || !a.func_77985_e()) {
            return false;
        }
        if (a.func_77981_g() && a.func_77960_j() != b.func_77960_j()) {
            return false;
        }
        if (a.func_77942_o() != b.func_77942_o()) {
            return false;
        }
        return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
    }

    @Nonnull
    public static ItemStack copyStackWithSize(@Nonnull ItemStack stack, int size) {
        if (size == 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }
}
