/*
 * Holds the Optimiser's settings: a disable switch, the energy and water it uses per tick, and its
 * range in blocks.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleOptimiser {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * The minimum of 0 allows an Optimiser that draws no energy, and water usage below accepts 0
     * the same way.
     */
    @Name("Energy usage")
    @Comment("How much energy the Optimiser uses per tick.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int energyUsage = 25;

    @Name("Water usage")
    @Comment("How much water the Optimiser uses per tick.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int waterUsage = 15;

    /**
     * Counted in blocks; 0 is accepted, and the only upper bound is Integer.MAX_VALUE.
     */
    @Name("Range")
    @Comment("How many blocks adjacent are affected by the Optimiser")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int range = 15;
}
