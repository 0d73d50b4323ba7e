/*
 * Sets whether the Fungal Bioreactor runs, what each tick of work draws, how long one input takes
 * and whether other mods' mushrooms are accepted. With the defaults, one input runs 100 ticks and
 * costs 3000 energy and 500 water.
 */
package io.dallabex.emergingtechnology.config.synthetics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class SyntheticsModuleFungal {

    /**
     * Uses the same translation key as the other machines' off switches, so they all show one
     * shared label.
     */
    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Energy usage")
    @Comment("How much energy the Fungal Bioreactor uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int fungalEnergyBaseUsage = 30;

    @Name("Water usage")
    @Comment("How much water the Fungal Bioreactor uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int fungalWaterBaseUsage = 5;

    @Name("Time taken")
    @Comment("Ticks the Fungal Bioreactor takes to turn one input into mycoprotein.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int fungalBaseTimeTaken = 100;

    @Name("Other mods' mushrooms")
    @Comment("Also accept mushrooms from other mods. Read when the recipes are built.")
    public boolean fungalOtherMods = true;
}
