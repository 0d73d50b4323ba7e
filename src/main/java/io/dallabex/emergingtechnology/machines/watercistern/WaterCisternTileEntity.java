/*
 * Stores water for the cistern block and pushes it out to neighbouring fluid handlers. The tank's
 * capacity is fixed from config when the tile is built. Every change to the contents runs
 * onWaterChanged, which saves the tile and recomputes the 0 to 4 display level, requesting a
 * client update only when that level moves. Each cycle offers up to the configured rate through
 * the bottom and four side faces, and the same five faces expose the tank to other blocks. With
 * OpenComputers loaded, stored and maximum water can also be read as a component.
 */
package io.dallabex.emergingtechnology.machines.watercistern;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.WorldHelper;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.Optional;

@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class WaterCisternTileEntity extends MachineTileBase implements SimpleComponent {

    public static final int LEVELS = 4;

    /**
     * Omits UP, matching the faces where the fluid capability is exposed.
     */
    private static final EnumFacing[] OUTLETS = {
            EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST
    };

    /**
     * Subclassed so that every fill or drain, including the drains in pushToNeighbours, updates
     * the level.
     */
    public final FluidStorageHandler fluidHandler = new FluidStorageHandler(getConfiguredCapacity()) {
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            onWaterChanged();
        }
    };

    private int level = 0;

    public static int getConfiguredCapacity() {
        // Config values below 1000 mB are raised to 1000.
        return Math.max(1000, EmergingTechnologyConfig.HYDROPONICS_MODULE.WATERCISTERN.waterCisternCapacity);
    }

    public static int getConfiguredRate() {
        return Math.max(1, EmergingTechnologyConfig.HYDROPONICS_MODULE.WATERCISTERN.waterCisternTransferRate);
    }

    @Override
    public void cycle() {
        pushToNeighbours();
    }

    private void pushToNeighbours() {
        for (EnumFacing facing : OUTLETS) {
            // Read again for each face, since earlier faces may have drained some; once the tank
            // is empty, the remaining lookups are skipped.
            int available = fluidHandler.getFluidAmount();

            if (available <= 0) {
                return;
            }

            TileEntity neighbour = WorldHelper.getLoadedTileEntity(
                    field_145850_b, field_174879_c.func_177972_a(facing));

            // Other cisterns are skipped so that neighbouring cisterns do not pass water back and
            // forth every cycle.
            if (neighbour == null || neighbour instanceof WaterCisternTileEntity) {
                continue;
            }

            IFluidHandler handler = neighbour.getCapability(
                    CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.func_176734_d());

            if (handler == null) {
                continue;
            }

            // Each face gets its own limit, so one cycle can move up to five times the rate. For
            // example, with a rate of 100 and 250 stored, the faces are offered 100, then 100,
            // then the last 50.
            int offered = Math.min(available, getConfiguredRate());
            int filled = handler.fill(new FluidStack(FluidRegistry.WATER, offered), true);

            if (filled > 0) {
                // Only the amount the neighbour accepted is removed.
                fluidHandler.drain(filled, true);
            }
        }
    }

    private void onWaterChanged() {
        func_70296_d();

        // The tile is saved on every change, but a client sync is requested only when the quarter
        // level differs.
        int newLevel = computeLevel();

        if (newLevel != level) {
            level = newLevel;
            markDirtyClient();
        }
    }

    private int computeLevel() {
        int amount = fluidHandler.getFluidAmount();
        int capacity = fluidHandler.getCapacity();

        if (amount <= 0 || capacity <= 0) {
            return 0;
        }

        // Rounds up, so any water shows at least one level; for example, 2600 of 10000 mB gives
        // 1.04, which is ceiled to 2. The double keeps amount times LEVELS from overflowing an
        // int.
        int quarters = (int) Math.ceil((amount * (double) LEVELS) / capacity);
        return Math.max(1, Math.min(LEVELS, quarters));
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            // A null facing still returns true; only the top face is closed.
            return facing != EnumFacing.UP;
        }

        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing != EnumFacing.UP) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidHandler);
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        int oldLevel = level;
        fluidHandler.readFromNBT(compound);
        // The level is derived from the loaded fluid rather than saved, so it agrees with the tank
        // after loading.
        level = computeLevel();

        // Re-render the block on the client when the fill level changed.
        if (field_145850_b != null && field_145850_b.field_72995_K && oldLevel != level) {
            field_145850_b.func_175704_b(field_174879_c, field_174879_c);
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        fluidHandler.writeToNBT(compound);
        return compound;
    }

    public int getWater() {
        return fluidHandler.getFluidAmount();
    }

    public int getCapacity() {
        return fluidHandler.getCapacity();
    }

    public int getLevel() {
        return level;
    }

    @Optional.Method(modid = "opencomputers")
    @Override
    public String getComponentName() {
        return "etech_watercistern";
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():int -- Get the water stored, in mB.")
    public Object[] getWaterLevel(Context context, Arguments args) {
        // OpenComputers callbacks return their results as an array; this one holds the amount in
        // mB.
        return new Object[]{getWater()};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():int -- Get the most water it can hold, in mB.")
    public Object[] getMaxWaterLevel(Context context, Arguments args) {
        return new Object[]{getCapacity()};
    }
}
