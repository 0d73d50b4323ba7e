// Stand-in for Minecraft 1.12.2: is told about a container's changes (the server player, in effect).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    /** Slot contents changed. */
    void func_71111_a(Container container, int slot, ItemStack stack);

    /** A window property (progress bar value) changed. */
    void func_71112_a(Container container, int id, int value);
}
