package io.dallabex.emergingtechnology.machines.classes.tile;

import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;

/**
 * A machine that optimisers in range can boost. Optimisers merge their packets into the machine's
 * own packet; the machine reads it during its cycle and resets it afterwards.
 */
public interface IOptimisableTile {

    OptimiserPacket getPacket();

    void addPacket(OptimiserPacket packet);
}
