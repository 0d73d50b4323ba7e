/*
 * Holds the Solar tile's settings: a disable switch and the energy it generates in sunshine.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleSolar {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * The default of 50 is twice the Solar Glass default of 25, and 0 is accepted.
     */
    @Name("Solar Energy Generated")
    @Comment("How much energy the Solar tile generates when in sunshine.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int solarEnergyGenerated = 50;
}
