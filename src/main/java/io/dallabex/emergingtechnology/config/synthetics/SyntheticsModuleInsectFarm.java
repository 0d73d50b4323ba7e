/*
 * Governs an Insect Farm colony: what a feeding cycle costs and how long it lasts, how large and
 * how fast the colony may grow, the sizes at which it starts giving produce and larvae, and how
 * starvation shrinks it. With the defaults, a single larva starts a colony at 5, three completed
 * cycles bring it to 20 where produce begins, and nine bring it to 50 where larvae may appear.
 */
package io.dallabex.emergingtechnology.config.synthetics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class SyntheticsModuleInsectFarm {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Energy usage")
    @Comment("How much energy the Insect Farm uses per tick while feeding.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmEnergyBaseUsage = 10;

    @Name("Water usage")
    @Comment("How much water the Insect Farm uses per tick while feeding.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmWaterBaseUsage = 5;

    @Name("Time taken")
    @Comment("Ticks of feeding for one cycle, which eats one feed item.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int insectFarmBaseTimeTaken = 100;

    @Name("Maximum colony")
    @Comment("The largest a colony can grow.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int insectFarmMaximumColony = 100;

    /**
     * At 0 the colony never grows, neither from larvae nor from cycles.
     */
    @Name("Colony growth")
    @Comment("Colony added by a larva put in, and by each completed cycle.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmColonyGrowth = 5;

    @Name("Production threshold")
    @Comment("Colony size from which each cycle gives insect meal or frass.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmProductionThreshold = 20;

    /**
     * Capped at the maximum colony, so a full colony can always breed.
     */
    @Name("Larvae threshold")
    @Comment("Colony size from which a cycle may also give larvae.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmLarvaeThreshold = 50;

    @Name("Larvae probability")
    @Comment("Chance, in percent, that a producing cycle above the larvae threshold gives a larva.")
    @RangeInt(min=0, max=100)
    public int insectFarmLarvaeProbability = 25;

    /**
     * With the defaults, the colony shrinks by 5 after 3 failed cycles, so a colony of 20 falls
     * below the production threshold.
     */
    @Name("Starvation grace")
    @Comment("Failed cycles (no feed, energy or water) before the colony shrinks.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int insectFarmStarvationGrace = 3;

    @Name("Starvation loss")
    @Comment("Colony lost each time starvation sets in.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int insectFarmStarvationLoss = 5;
}
