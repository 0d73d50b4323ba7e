// Stand-in for Forge 1.12.2: the live properties of a FluidTank.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Unlike Forge's wrapper, has no canFill, canDrain or canDrainFluidType passthroughs.
 */
public class FluidTankPropertiesWrapper implements IFluidTankProperties {
    protected final FluidTank tank;

    public FluidTankPropertiesWrapper(FluidTank tank) {
        this.tank = tank;
    }

    @Override
    @Nullable
    public FluidStack getContents() {
        FluidStack contents = tank.getFluid();
        return contents == null ? null : contents.copy();
    }

    @Override
    public int getCapacity() {
        return tank.getCapacity();
    }

    @Override
    public boolean canFillFluidType(FluidStack fluidStack) {
        return tank.canFillFluidType(fluidStack);
    }
}
