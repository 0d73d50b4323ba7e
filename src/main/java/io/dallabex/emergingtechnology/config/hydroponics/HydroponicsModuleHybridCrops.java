/*
 * Tunes how hybrid crops grow and what they drop, with each value a percentage or a stage count
 * bounded by @RangeInt. Unlike the machine categories, there is no switch here to turn them off.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleHybridCrops {

    /**
     * Read on every random tick: 100 grows like wheat, 50 half as often.
     */
    @Name("Growth speed")
    @Comment("Chance, in percent, that a random tick lets a hybrid crop grow as a normal crop would.")
    @RangeInt(min=0, max=100)
    public int hybridGrowthSpeed = 60;

    @Name("Bonemeal stages")
    @Comment("Growth stages one use of bonemeal adds. 0 turns bonemeal off for hybrid crops.")
    @RangeInt(min=0, max=7)
    public int hybridBonemealStages = 1;

    /**
     * At fortune 2 the chance is rolled three times, so with the default of 50 a mature plant
     * gives on average 1.5 extra crops.
     */
    @Name("Extra crop chance")
    @Comment("Chance, in percent, of one more crop from a mature plant; rolled once more for each fortune level.")
    @RangeInt(min=0, max=100)
    public int hybridExtraCropChance = 50;

    @Name("Extra seed chance")
    @Comment("Chance, in percent, that a mature plant drops a second seed.")
    @RangeInt(min=0, max=100)
    public int hybridExtraSeedChance = 25;
}
