package io.dallabex.emergingtechnology.machines.tank;

import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

// Holds up to 64000 mB of one fluid, any fluid, filled and drained from every side.
public class TankTileEntity extends MachineTileBase {

	public static final int CAPACITY = 64000;

	public FluidTank fluidHandler = new FluidTank(CAPACITY) {
		@Override
		protected void onContentsChanged() {
			super.onContentsChanged();
			TankTileEntity.this.func_70296_d();
		}
	};

	// The amount the screen shows, refreshed once per cycle.
	private int fluid = 0;

	// The fluid the client copy last heard of, so a change of fluid is sent to it.
	private String syncedFluid = "";

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return true;
		}

		return super.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidHandler);
		}

		return super.getCapability(capability, facing);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		fluidHandler.readFromNBT(compound);
		fluid = fluidHandler.getFluidAmount();
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		fluidHandler.writeToNBT(compound);
		return compound;
	}

	@Override
	public void cycle() {
		fluid = fluidHandler.getFluidAmount();

		FluidStack stack = fluidHandler.getFluid();
		String name = stack == null ? "" : stack.getFluid().getName();

		// The screen shows the fluid's name, so the client copy needs to know what it holds.
		if (!name.equals(syncedFluid)) {
			syncedFluid = name;
			markDirtyClient();
		}
	}

	// What the tank holds, or null when empty.
	public FluidStack getFluidStack() {
		return fluidHandler.getFluid();
	}

	@Override
	public int getField(EnumTileField field) {
		return field == EnumTileField.FLUID ? fluid : 0;
	}

	@Override
	public void setField(EnumTileField field, int value) {
		if (field == EnumTileField.FLUID) {
			fluid = value;
		}
	}
}
