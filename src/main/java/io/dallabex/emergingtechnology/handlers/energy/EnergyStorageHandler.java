package io.dallabex.emergingtechnology.handlers.energy;

import io.dallabex.emergingtechnology.handlers.FlowMeter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * A machine's energy store: a capacity and per-call limits on what goes in and out. Every real
 * change calls onContentsChanged, and what really moves in or out is counted on the FlowMeter for
 * the Analyzer; energy lost by dissipate is not.
 */
public class EnergyStorageHandler implements IEnergyStorage {

    private static final String NBT_KEY = "Energy";

    protected int energy = 0;
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    private final FlowMeter meter = new FlowMeter();

    public EnergyStorageHandler(int capacity) {
        this(capacity, capacity, capacity);
    }

    public EnergyStorageHandler(int capacity, int maxReceive, int maxExtract) {
        this.capacity = Math.max(0, capacity);
        this.maxReceive = Math.max(0, maxReceive);
        this.maxExtract = Math.max(0, maxExtract);
    }

    /**
     * Called after every real change of the stored amount.
     */
    public void onContentsChanged() {
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (!canReceive() || maxReceive <= 0) {
            return 0;
        }

        int received = Math.max(0, Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive)));

        if (!simulate && received > 0) {
            energy += received;
            getMeter().addIn(received);
            onContentsChanged();
        }

        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (!canExtract() || maxExtract <= 0) {
            return 0;
        }

        int extracted = Math.max(0, Math.min(energy, Math.min(this.maxExtract, maxExtract)));

        if (!simulate && extracted > 0) {
            energy -= extracted;
            getMeter().addOut(extracted);
            onContentsChanged();
        }

        return extracted;
    }

    /**
     * Removes up to amount as loss, whatever the extract limit. Returns what was removed.
     */
    public int dissipate(int amount) {
        int removed = Math.max(0, Math.min(energy, amount));

        if (removed > 0) {
            energy -= removed;
            onContentsChanged();
        }

        return removed;
    }

    /**
     * A new capacity; anything stored above it is lost.
     */
    public void setCapacity(int capacity) {
        this.capacity = Math.max(0, capacity);

        if (energy > this.capacity) {
            energy = this.capacity;
            onContentsChanged();
        }
    }

    public void setTransferLimits(int maxReceive, int maxExtract) {
        this.maxReceive = Math.max(0, maxReceive);
        this.maxExtract = Math.max(0, maxExtract);
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }

    @Override
    public boolean canExtract() {
        return maxExtract > 0;
    }

    public FlowMeter getMeter() {
        return meter;
    }

    /**
     * Reads the stored amount, kept within the capacity. No change is reported.
     */
    public void readFromNBT(NBTTagCompound compound) {
        energy = Math.max(0, Math.min(capacity, compound.func_74762_e(NBT_KEY)));
    }

    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        compound.func_74768_a(NBT_KEY, energy);
        return compound;
    }
}
