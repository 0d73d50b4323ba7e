package io.dallabex.emergingtechnology.helpers.machines.classes;

/**
 * The boosts an optimisable machine gets, in points. Each point of a modifier lowers that use (or
 * the time taken) by one percent of its base value, so 100 points or more make it free; results
 * never go below zero. Optimisers merge their packets in, the machine resets its packet after each
 * cycle.
 */
public class OptimiserPacket {

    public int energyModifier = 0;
    public int fluidModifier = 0;
    public int gasModifier = 0;
    public int progressModifier = 0;

    public OptimiserPacket() {
    }

    public OptimiserPacket(int energyModifier, int fluidModifier, int gasModifier, int progressModifier) {
        this.energyModifier = energyModifier;
        this.fluidModifier = fluidModifier;
        this.gasModifier = gasModifier;
        this.progressModifier = progressModifier;
    }

    public void merge(OptimiserPacket packet) {
        if (packet == null) {
            return;
        }

        energyModifier += packet.energyModifier;
        fluidModifier += packet.fluidModifier;
        gasModifier += packet.gasModifier;
        progressModifier += packet.progressModifier;
    }

    public void reset() {
        energyModifier = 0;
        fluidModifier = 0;
        gasModifier = 0;
        progressModifier = 0;
    }

    public int getTotalPoints() {
        return energyModifier + fluidModifier + gasModifier + progressModifier;
    }

    public int calculateEnergyUse(int baseUse) {
        return reduce(baseUse, energyModifier);
    }

    public int calculateFluidUse(int baseUse) {
        return reduce(baseUse, fluidModifier);
    }

    /**
     * The time taken, in cycles.
     */
    public int calculateProgress(int baseTime) {
        return reduce(baseTime, progressModifier);
    }

    // For example, base 200 with 25 points gives 200 - 50 = 150.
    private static int reduce(int base, int points) {
        if (base <= 0) {
            return Math.max(0, base);
        }

        int percent = Math.max(0, Math.min(100, points));
        long reduced = (long) base - (long) base * percent / 100L;

        return (int) Math.max(0L, reduced);
    }
}
