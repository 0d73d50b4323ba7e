package io.dallabex.emergingtechnology.helpers;

import net.minecraft.item.ItemStack;

public class StackHelper {

    /**
     * True for null as well as for the empty stack.
     */
    public static boolean isItemStackEmpty(ItemStack itemStack) {
        return itemStack == null || itemStack.func_190926_b();
    }
}
