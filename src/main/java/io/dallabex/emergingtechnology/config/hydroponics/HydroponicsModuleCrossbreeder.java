/*
 * Holds the Crossbreeder's settings: whether it runs, what each tick of work draws, how long an
 * attempt lasts and how likely it is to succeed. With the defaults, one attempt runs 200 ticks and
 * draws 10000 energy and 1000 nutrient.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleCrossbreeder {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Energy usage")
    @Comment("How much energy the Crossbreeder uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int crossbreederEnergyBaseUsage = 50;

    @Name("Nutrient usage")
    @Comment("How much nutrient the Crossbreeder uses per tick of work.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int crossbreederNutrientBaseUsage = 5;

    /**
     * The minimum of 1 keeps an attempt from taking no time at all.
     */
    @Name("Time taken")
    @Comment("Ticks one crossbreeding attempt takes.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int crossbreederBaseTimeTaken = 200;

    /**
     * A failed attempt uses up one of the two samples.
     */
    @Name("Success chance")
    @Comment("Chance, in percent, that an attempt gives a hybrid seed.")
    @RangeInt(min=0, max=100)
    public int crossbreederSuccessChance = 25;
}
