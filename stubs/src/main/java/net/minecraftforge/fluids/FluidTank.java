// Stand-in for Forge 1.12.2: one tank of one fluid with a capacity; fill/drain/NBT, and a hook
// called whenever its contents change.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.FluidTankPropertiesWrapper;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidTank implements IFluidHandler {
    @Nullable
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(@Nullable FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    /** Reads the fluid saved by writeToNBT ("Empty" marks an empty tank). */
    public FluidTank readFromNBT(NBTTagCompound nbt) {
        setFluid(nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt));
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) {
            fluid.writeToNBT(nbt);
        } else {
            nbt.func_74778_a("Empty", "");
        }
        return nbt;
    }

    @Nullable
    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(@Nullable FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] { new FluidTankPropertiesWrapper(this) };
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (!canFillFluidType(resource)) {
            return 0;
        }
        return fillInternal(resource, doFill);
    }

    /** Fills ignoring canFillFluidType, e.g. for the tank's owner. */
    public int fillInternal(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) {
            return 0;
        }
        if (fluid != null && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.max(0, Math.min(capacity - getFluidAmount(), resource.amount));
        if (doFill && filled > 0) {
            if (fluid == null) {
                fluid = new FluidStack(resource, filled);
            } else {
                fluid.amount += filled;
            }
            // Only the hook runs here. Forge also fires a fluid filling event when the tank has a
            // tile entity set, and its drain fires a draining event in the same way.
            onContentsChanged();
        }
        return filled;
    }

    @Override
    @Nullable
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (!canDrainFluidType(fluid)) {
            return null;
        }
        return drainInternal(resource, doDrain);
    }

    @Override
    @Nullable
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (!canDrainFluidType(fluid)) {
            return null;
        }
        return drainInternal(maxDrain, doDrain);
    }

    @Nullable
    public FluidStack drainInternal(FluidStack resource, boolean doDrain) {
        if (resource == null || !resource.isFluidEqual(fluid)) {
            return null;
        }
        return drainInternal(resource.amount, doDrain);
    }

    /** Drains ignoring canDrainFluidType; null when nothing comes out. */
    @Nullable
    public FluidStack drainInternal(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0) {
            return null;
        }
        int drained = Math.min(fluid.amount, maxDrain);
        FluidStack out = new FluidStack(fluid, drained);
        if (doDrain && drained > 0) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) {
                fluid = null;
            }
            onContentsChanged();
        }
        return out;
    }

    /** Whether this fluid may go in from outside (subclasses narrow it). */
    public boolean canFillFluidType(FluidStack fluid) {
        // This is always true here. Forge returns its canFill flag, which setCanFill can turn off.
        return true;
    }

    public boolean canDrainFluidType(@Nullable FluidStack fluid) {
        // Forge also requires its canDrain flag, which setCanDrain can turn off. Here any non-null
        // contents may be drained.
        return fluid != null;
    }

    /** Called after every real fill or drain that moved fluid. */
    protected void onContentsChanged() {
    }
}
