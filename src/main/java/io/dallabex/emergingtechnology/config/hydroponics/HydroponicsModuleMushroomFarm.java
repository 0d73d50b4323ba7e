/*
 * Sets what the Mushroom Farm costs to run, how long a harvest takes and how much it gives, how
 * light slows it, and which mushrooms it grows. With the defaults, a harvest in the dark takes 200
 * ticks and draws 4000 energy and 1000 water.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleMushroomFarm {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Energy usage")
    @Comment("How much energy the Mushroom Farm uses per tick while growing.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int mushroomFarmEnergyBaseUsage = 20;

    @Name("Water usage")
    @Comment("How much water the Mushroom Farm uses per tick while growing.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int mushroomFarmWaterBaseUsage = 5;

    @Name("Time taken")
    @Comment("Ticks one harvest takes in the dark.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int mushroomFarmBaseTimeTaken = 200;

    /**
     * At most 64, one full stack.
     */
    @Name("Yield")
    @Comment("Mushrooms one harvest gives. Read when the recipes are built.")
    @RangeInt(min=1, max=64)
    public int mushroomFarmYield = 2;

    /**
     * Speed falls in a straight line from the dark level to full light (15).
     */
    @Name("Dark light level")
    @Comment("The brightest light at which mushrooms still grow at full speed.")
    @RangeInt(min=0, max=15)
    public int mushroomFarmDarkLevel = 7;

    /**
     * With the defaults, light level 11 lies halfway between 7 and 15, so speed falls halfway from
     * 100% to 25%, giving 62.5%.
     */
    @Name("Speed in full light")
    @Comment("Growth speed, in percent of full speed, in full light.")
    @RangeInt(min=0, max=100)
    public int mushroomFarmBrightSpeed = 25;

    @Name("Other mods' mushrooms")
    @Comment("Also grow mushrooms from other mods. Read when the recipes are built.")
    public boolean mushroomFarmOtherMods = true;
}
