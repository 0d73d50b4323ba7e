/*
 * Holds the Biomass Generator's settings: a disable switch, the energy produced per tick and the
 * time taken to process each biomass item.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleBiomassGenerator {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * A minimum of 0 allows a generator that runs but produces no energy.
     */
    @Name("Biomass Generator Energy Generated")
    @Comment("How much energy the Biomass Generator generates per tick.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int biomassEnergyGenerated = 250;

    /**
     * The minimum of 1 keeps the processing time from ever being zero.
     */
    @Name("Biomass Generator Process Time")
    @Comment("How long the biomass generator takes to process a biomass item into energy")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int baseTimeTaken = 25;
}
