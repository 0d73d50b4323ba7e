// Stand-in for Forge 1.12.2: an inventory seen as numbered slots.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IItemHandler {

    int getSlots();

    @Nonnull
    ItemStack getStackInSlot(int slot);

    /** @return what did not fit (empty when all went in); the stand-in never changes the argument */
    @Nonnull
    ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate);

    /** @return what came (or would come) out, at most amount */
    @Nonnull
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    default boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return true;
    }
}
