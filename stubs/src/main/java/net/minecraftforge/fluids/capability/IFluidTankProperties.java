// Stand-in for Forge 1.12.2: a read-only view of one tank of a fluid handler.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {

    /** A copy of the contents; null when empty. */
    @Nullable
    FluidStack getContents();

    int getCapacity();

    boolean canFillFluidType(FluidStack fluidStack);
}
