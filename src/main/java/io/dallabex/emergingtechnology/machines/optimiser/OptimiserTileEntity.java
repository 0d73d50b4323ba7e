/*
 * Keeps one core slot, a 4000 mB tank and a 10000-unit energy store, each marking the tile dirty
 * on change so it gets saved. Each cycle first tries to pay the configured energy and water. Only
 * when that succeeds does it build a packet from the current core count and hand it to the helper,
 * which pushes it to neighbouring machines. The boosting flag records how the last cycle went, for
 * callers that ask. Neighbours reach all three stores through capabilities on any side, with
 * energy offered through a consumer wrapper around the store.
 */
package io.dallabex.emergingtechnology.machines.optimiser;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.machines.OptimiserHelper;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Holds cores (items the optimiser recipes list) and, each tick it can pay its energy and water,
 * boosts the optimisable machines in line with it: every core is one point off their energy use,
 * fluid use, gas use and time taken.
 */
public class OptimiserTileEntity extends MachineTileBase {

    /**
     * Index of the only slot in itemHandler; getCores reads this slot.
     */
    public static final int SLOT_CORES = 0;

    public ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            OptimiserTileEntity.this.func_70296_d();
        }

        // Only cores go in.
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // A stack the helper counts no cores in is handed back whole, which tells the caller
            // none of it was taken, for simulated and real inserts alike.
            if (OptimiserHelper.getCoresFromItemStack(stack) <= 0) {
                return stack;
            }
            return super.insertItem(slot, stack, simulate);
        }
    };

    public FluidTank fluidHandler = new FluidStorageHandler(4000) {
        @Override
        protected void onContentsChanged() {
            // Calls super first so the base handler's own change handling still runs before the
            // tile is marked dirty.
            super.onContentsChanged();
            OptimiserTileEntity.this.func_70296_d();
        }
    };

    public EnergyStorageHandler energyHandler = new EnergyStorageHandler(10000) {
        @Override
        public void onContentsChanged() {
            super.onContentsChanged();
            OptimiserTileEntity.this.func_70296_d();
        }
    };

    /**
     * Neighbours get this wrapper rather than energyHandler itself; it wraps that same store, so
     * the energy it feeds in is what payForBoost later draws on.
     */
    public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

    // Whether the last cycle paid for a boost.
    private boolean boosting = false;

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Claims all three capabilities for any facing, null included, to match what getCapability
        // hands out.
        if (capability == CapabilityEnergy.ENERGY || capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY
                || capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return CapabilityEnergy.ENERGY.cast(consumerEnergyHandler);
        }
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidHandler);
        }
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Neighbours get the full itemHandler, so cores can be pulled out as well as put in;
            // only insertItem is filtered.
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(itemHandler);
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Reads back the tags written in func_189515_b, so the key names on both sides must stay
        // the same.
        itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
        energyHandler.readFromNBT(compound);
        fluidHandler.readFromNBT(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // Energy and fluid write their keys straight into the same compound as the base data, so
        // their key names must not collide.
        super.func_189515_b(compound);
        compound.func_74782_a("Inventory", itemHandler.serializeNBT());
        energyHandler.writeToNBT(compound);
        fluidHandler.writeToNBT(compound);
        return compound;
    }

    @Override
    public void cycle() {
        // Worked out again every cycle, so a boost stops on the first cycle that energy or water
        // runs short, and neighbours get no packet that cycle.
        boosting = payForBoost();

        if (boosting) {
            // getBoosts counts the cores again here, so a change to the slot since payForBoost is
            // still reflected.
            OptimiserHelper.pushPacketsToAdjacentMachines(field_145850_b, field_174879_c, getBoosts());
        }
    }

    // Takes this tick's energy and water when there are cores to power; both or neither.
    private boolean payForBoost() {
        // Without cores nothing is taken, so an optimiser with an empty slot does not drain its
        // stores.
        if (getCores() <= 0) {
            return false;
        }

        int energyUse = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.energyUsage;
        int waterUse = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.waterUsage;

        // Both amounts are checked before either is taken, so a shortage of one leaves the other
        // untouched.
        if (energyHandler.getEnergyStored() < energyUse || fluidHandler.getFluidAmount() < waterUse) {
            return false;
        }

        energyHandler.extractEnergy(energyUse, false);
        fluidHandler.drain(waterUse, true);
        return true;
    }

    // All the cores in the slot: the item's core count times the stack size.
    public int getCores() {
        ItemStack stack = itemHandler.getStackInSlot(SLOT_CORES);
        // For example, a stack of 3 items the helper counts 2 cores each for gives 6. An empty
        // slot has a count of 0, so it gives 0.
        return OptimiserHelper.getCoresFromItemStack(stack) * stack.func_190916_E();
    }

    public boolean isBoosting() {
        return boosting;
    }

    /**
     * The boosts this optimiser gives while boosting: a new packet each call, one point per core on
     * every modifier.
     */
    public OptimiserPacket getBoosts() {
        int cores = getCores();
        // Every modifier gets the same value; with 6 cores, energy, fluid, gas and time each get 6
        // points.
        return new OptimiserPacket(cores, cores, cores, cores);
    }
}
