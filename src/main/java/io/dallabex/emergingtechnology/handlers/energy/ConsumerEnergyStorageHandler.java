/*
 * Exposes only the receiving side of another EnergyStorageHandler. Fills, the stored amount, the
 * capacity, the receive check and the meter all come from the wrapped store, while extraction
 * gives 0 and canExtract gives false. Energy received here therefore appears in the wrapped store
 * and on its FlowMeter.
 */
package io.dallabex.emergingtechnology.handlers.energy;

import io.dallabex.emergingtechnology.handlers.FlowMeter;

/**
 * The face of a store that only takes energy in. Everything goes to the wrapped store.
 */
public class ConsumerEnergyStorageHandler extends EnergyStorageHandler {

    private final EnergyStorageHandler handler;

    public ConsumerEnergyStorageHandler(EnergyStorageHandler handler) {
        // Capacity 0 leaves the inherited store empty; the methods below read the wrapped handler
        // instead.
        super(0);
        this.handler = handler;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return handler.receiveEnergy(maxReceive, simulate);
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return 0;
    }

    @Override
    public int getEnergyStored() {
        return handler.getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored() {
        return handler.getMaxEnergyStored();
    }

    @Override
    public boolean canReceive() {
        return handler.canReceive();
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public FlowMeter getMeter() {
        return handler.getMeter();
    }
}
