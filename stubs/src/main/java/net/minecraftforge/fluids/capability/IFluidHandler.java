// Stand-in for Forge 1.12.2: something fluid can be filled into and drained from.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {

    IFluidTankProperties[] getTankProperties();

    /** @return the amount taken in (or that would be) */
    int fill(FluidStack resource, boolean doFill);

    /** @return what came out (or would), null for nothing */
    @Nullable
    FluidStack drain(FluidStack resource, boolean doDrain);

    @Nullable
    FluidStack drain(int maxDrain, boolean doDrain);
}
