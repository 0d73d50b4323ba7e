/*
 * Splits fluid traffic between two tanks that one handler exposes: every fill goes to the input
 * tank and both drain forms come from the output tank. Outside callers therefore cannot drain the
 * input or fill the output through this handler, and fluid reaches the output only by other means.
 */
package io.dallabex.emergingtechnology.handlers.fluid;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.FluidTankPropertiesWrapper;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class InputOutputFluidStorageHandler implements IFluidHandler {

    private final FluidTank inputTank;
    private final FluidTank outputTank;

    public InputOutputFluidStorageHandler(FluidTank inputTank, FluidTank outputTank) {
        this.inputTank = inputTank;
        this.outputTank = outputTank;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        return inputTank.fill(resource, doFill);
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        return outputTank.drain(resource, doDrain);
    }
    
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        return outputTank.drain(maxDrain, doDrain);
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        // Input comes first and output second, so callers reading the array by index see the input
        // at 0 and the output at 1.
        return new IFluidTankProperties[] { new FluidTankPropertiesWrapper(inputTank), new FluidTankPropertiesWrapper(outputTank) };
    }
}
