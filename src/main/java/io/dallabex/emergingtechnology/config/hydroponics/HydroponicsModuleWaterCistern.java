/*
 * Sizes the water cistern's tank and sets how fast it hands water on. At the defaults, a full
 * cistern of 16 buckets drained at 100 mB a tick lasts 160 ticks.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleWaterCistern {

    /**
     * Values below one bucket are read as one bucket.
     */
    @Name("Capacity")
    @Comment("Water the cistern holds, in mB.")
    @RangeInt(min=1000, max=Integer.MAX_VALUE)
    public int waterCisternCapacity = 16000;

    @Name("Transfer rate")
    @Comment("Water the cistern gives to the blocks below and beside it per tick, in mB.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int waterCisternTransferRate = 100;
}
