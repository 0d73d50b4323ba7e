// Stand-in for Forge 1.12.2: fixed tank properties.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

/**
 * Unlike Forge's class, has no canFill, canDrain or canDrainFluidType members.
 */
public class FluidTankProperties implements IFluidTankProperties {
    @Nullable
    private final FluidStack contents;
    private final int capacity;

    public FluidTankProperties(@Nullable FluidStack contents, int capacity) {
        this.contents = contents;
        this.capacity = capacity;
    }

    @Override
    @Nullable
    public FluidStack getContents() {
        return contents == null ? null : contents.copy();
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public boolean canFillFluidType(FluidStack fluidStack) {
        return true;
    }
}
