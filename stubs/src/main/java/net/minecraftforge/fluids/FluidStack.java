// Stand-in for Forge 1.12.2: an amount (mB) of a fluid, with an optional tag.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    public int amount;
    @Nullable
    public NBTTagCompound tag;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        // Only a null fluid is refused here. Forge also throws for a fluid that is not registered.
        if (fluid == null) {
            throw new IllegalArgumentException("a fluid stack needs a fluid");
        }
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, @Nullable NBTTagCompound nbt) {
        this(fluid, amount);
        if (nbt != null) {
            tag = nbt.func_74737_b();
        }
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount, stack.tag);
    }

    /** Reads {FluidName, Amount, Tag?}; null for a missing or unknown fluid. */
    @Nullable
    public static FluidStack loadFluidStackFromNBT(@Nullable NBTTagCompound nbt) {
        if (nbt == null || !nbt.func_150297_b("FluidName", 8)) {
            return null;
        }
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        if (fluid == null) {
            return null;
        }
        FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
        if (nbt.func_150297_b("Tag", 10)) {
            stack.tag = nbt.func_74775_l("Tag");
        }
        return stack;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", fluid.getName());
        nbt.func_74768_a("Amount", amount);
        if (tag != null) {
            nbt.func_74782_a("Tag", tag);
        }
        return nbt;
    }

    public final Fluid getFluid() {
        return fluid;
    }

    public String getLocalizedName() {
        return fluid.getLocalizedName(this);
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount, tag);
    }

    /** Same fluid and tag (amount ignored). */
    public boolean isFluidEqual(@Nullable FluidStack other) {
        return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    /** Like isFluidEqual: the amount is not compared. */
    @Override
    public boolean equals(Object other) {
        return other instanceof FluidStack && isFluidEqual((FluidStack) other);
    }

    @Override
    public int hashCode() {
        return fluid.hashCode() * 31 + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid.getName();
    }
}
