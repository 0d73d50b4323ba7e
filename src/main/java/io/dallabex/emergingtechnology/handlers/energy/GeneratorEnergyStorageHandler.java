/*
 * Exposes only the giving side of another EnergyStorageHandler. Extraction, the stored amount, the
 * capacity, the extract check and the meter all come from the wrapped store, while receiving gives
 * 0 and canReceive gives false. Energy taken here therefore leaves the wrapped store and is
 * counted on its FlowMeter.
 */
package io.dallabex.emergingtechnology.handlers.energy;

import io.dallabex.emergingtechnology.handlers.FlowMeter;

/**
 * The face of a store that only gives energy out. Everything comes from the wrapped store.
 */
public class GeneratorEnergyStorageHandler extends EnergyStorageHandler {

    private final EnergyStorageHandler handler;

    public GeneratorEnergyStorageHandler(EnergyStorageHandler handler) {
        // Capacity 0 leaves the inherited store empty; the methods below read the wrapped handler
        // instead.
        super(0);
        this.handler = handler;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return 0;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return handler.extractEnergy(maxExtract, simulate);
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
        return false;
    }

    @Override
    public boolean canExtract() {
        return handler.canExtract();
    }

    @Override
    public FlowMeter getMeter() {
        return handler.getMeter();
    }
}
