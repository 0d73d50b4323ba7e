// Stand-in for Forge 1.12.2: the fluid handler of the vanilla buckets. A bucket holds exactly
// 1000 mB of water or lava; filling or emptying swaps the item (read back via getContainer).
package net.minecraftforge.fluids.capability.wrappers;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    private static final int BUCKET = 1000;

    @Nonnull
    protected ItemStack container;

    public FluidBucketWrapper(@Nonnull ItemStack container) {
        this.container = container;
    }

    @Override
    @Nonnull
    public ItemStack getContainer() {
        return container;
    }

    /** The bucket's contents, null for the empty bucket. */
    @Nullable
    public FluidStack getFluid() {
        Item item = container.func_77973_b();
        // Only water and lava buckets report contents in this stub, whereas Forge's wrapper also
        // reports milk for the milk bucket when a milk fluid is registered.
        if (item == Items.field_151131_as) {
            return new FluidStack(FluidRegistry.WATER, BUCKET);
        }
        if (item == Items.field_151129_at) {
            return new FluidStack(FluidRegistry.LAVA, BUCKET);
        }
        return null;
    }

    protected void setFluid(@Nullable FluidStack stack) {
        if (stack == null) {
            container = new ItemStack(Items.field_151133_ar);
        } else if (stack.getFluid() == FluidRegistry.WATER) {
            container = new ItemStack(Items.field_151131_as);
        } else if (stack.getFluid() == FluidRegistry.LAVA) {
            container = new ItemStack(Items.field_151129_at);
        }
    }

    public boolean canFillFluidType(FluidStack stack) {
        Fluid fluid = stack.getFluid();
        // This accepts only water and lava, whereas Forge also accepts milk and, when the
        // universal bucket is enabled, any fluid that has a bucket.
        return fluid == FluidRegistry.WATER || fluid == FluidRegistry.LAVA;
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] { new FluidTankProperties(getFluid(), BUCKET) };
    }

    /** Only a single empty bucket takes a full 1000 mB of water or lava. */
    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (container.func_190916_E() != 1 || resource == null || resource.amount < BUCKET
                || container.func_77973_b() != Items.field_151133_ar || !canFillFluidType(resource)) {
            return 0;
        }
        if (doFill) {
            setFluid(resource);
        }
        return BUCKET;
    }

    @Override
    @Nullable
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        FluidStack contents = getFluid();
        if (resource == null || !resource.isFluidEqual(contents)) {
            return null;
        }
        return drain(resource.amount, doDrain);
    }

    /** Only the whole bucket comes out. */
    @Override
    @Nullable
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack contents = getFluid();
        if (container.func_190916_E() != 1 || maxDrain < BUCKET || contents == null) {
            return null;
        }
        if (doDrain) {
            setFluid(null);
        }
        return contents;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY
                ? CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.<T>cast(this) : null;
    }
}
