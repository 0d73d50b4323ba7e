// Stand-in for Forge 1.12.2: an energy (FE) store.
package net.minecraftforge.energy;

public interface IEnergyStorage {

    /** @return the energy taken in (or that would be, when simulating) */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** @return the energy given out (or that would be, when simulating) */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}
