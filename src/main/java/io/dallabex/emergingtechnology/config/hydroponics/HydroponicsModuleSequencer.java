/*
 * Settings for the Sequencer: an off switch and the cost and length of turning a plant into a
 * sample, with each cost counted per tick of work. With the defaults, one sample takes 100 ticks,
 * 4000 energy and 500 water.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleSequencer {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Energy usage")
    @Comment("How much energy the Sequencer uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int sequencerEnergyBaseUsage = 40;

    @Name("Water usage")
    @Comment("How much water the Sequencer uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int sequencerWaterBaseUsage = 5;

    /**
     * At least 1 tick, so a sample never takes zero time.
     */
    @Name("Time taken")
    @Comment("Ticks the Sequencer takes to turn a plant into a sample.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int sequencerBaseTimeTaken = 100;
}
