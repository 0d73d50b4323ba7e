/*
 * Sets where the Industrial Collector can work: whether its biome is checked, and how much water
 * must surround it. The water count may range from 1 to 49, the number of cells in the 7x7 square.
 */
package io.dallabex.emergingtechnology.config.polymers;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class PolymersModuleIndustrialCollector {

    @Name("Disable Biome Requirement")
    @Comment("Let the Industrial Collector work in any biome, not only in oceans and rivers.")
    public boolean biomeRequirementDisabled = false;

    /**
     * Counted in the 7x7 square around the collector, at its own height.
     */
    @Name("Minimum water blocks")
    @Comment("Water blocks that must surround the Industrial Collector for it to float and collect.")
    @RangeInt(min=1, max=49)
    public int minimumWaterBlocks = 12;
}
