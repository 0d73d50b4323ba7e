package io.dallabex.emergingtechnology.handlers.fluid;

import io.dallabex.emergingtechnology.handlers.FlowMeter;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * A machine's tank. Every fill or drain ends in onContentsChanged, where the change since the last
 * one is counted on the FlowMeter; the tank also remembers the last fluid it held, so an empty
 * tank can still be described.
 */
public class FluidStorageHandler extends FluidTank {

    private final FlowMeter meter = new FlowMeter();

    // The amount at the last count; loads and direct sets move it without counting.
    private int countedAmount = 0;

    private Fluid lastFluid = null;

    public FluidStorageHandler(int capacity) {
        super(capacity);
    }

    // Water only, unless a machine's tank says otherwise.
    @Override
    public boolean canFillFluidType(FluidStack fluid) {
        return fluid != null && fluid.getFluid() == FluidRegistry.WATER;
    }

    @Override
    protected void onContentsChanged() {
        int amount = getFluidAmount();

        if (amount > countedAmount) {
            meter.addIn(amount - countedAmount);
        } else if (amount < countedAmount) {
            meter.addOut(countedAmount - amount);
        }

        countedAmount = amount;
        remember();
    }

    @Override
    public void setFluid(FluidStack fluid) {
        super.setFluid(fluid);
        countedAmount = getFluidAmount();
        remember();
    }

    private void remember() {
        FluidStack contents = getFluid();

        if (contents != null && contents.getFluid() != null) {
            lastFluid = contents.getFluid();
        }
    }

    /**
     * The fluid held now or, when empty, the last one held; null if it never held any.
     */
    public Fluid getLastFluid() {
        return lastFluid;
    }

    public FlowMeter getMeter() {
        return meter;
    }
}
