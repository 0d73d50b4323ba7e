// Stand-in for Forge 1.12.2: the fluid handler of an item stack (e.g. a bucket); filling or
// draining may turn it into another item, read back through getContainer.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {

    @Nonnull
    ItemStack getContainer();
}
