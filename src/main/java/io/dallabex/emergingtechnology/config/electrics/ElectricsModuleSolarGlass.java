/*
 * Holds the Solar Glass settings: a disable switch, the energy it generates in sunshine, and the
 * direction it passes energy to neighbouring Solar Glass.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleSolarGlass {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * The default is half the Solar tile's default of 50.
     */
    @Name("Solar Energy Generated")
    @Comment("How much energy Solar Glass generates when in sunshine.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int solarEnergyGenerated = 25;

    /**
     * The default is true, so energy goes downward unless this is switched off.
     */
    @Name("Push Energy Down")
    @Comment("Pushes energy downward to other Solar Glass blocks if true, otherwise pushes up.")
    public boolean pushEnergyDown = true;
}
