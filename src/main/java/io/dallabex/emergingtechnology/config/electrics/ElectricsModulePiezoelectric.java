/*
 * Holds the Piezoelectric tile's settings: a disable switch, the energy given for each step and
 * the wait between steps that generate energy.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModulePiezoelectric {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * Counted per step, not per tick; the default of 1 is the smallest non-zero value.
     */
    @Name("Piezoelectric Energy Generated")
    @Comment("How much energy the Piezoelectric tile generates when stepped on.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int piezoelectricEnergyGenerated = 1;

    /**
     * A value of 0 is accepted.
     */
    @Name("Piezoelectric Step Cooldown")
    @Comment("How long the Piezoelectric waits between steps to generate energy")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int piezoelectricStepCooldown = 10;
}
