package io.dallabex.emergingtechnology.machines.classes.tile;

import java.util.List;

import net.minecraft.util.text.ITextComponent;

/**
 * A tile that adds its own lines to the Analyzer readout, after the energy, fluid and boost lines.
 */
public interface IAnalysable {

    void addAnalysis(List<ITextComponent> lines);
}
