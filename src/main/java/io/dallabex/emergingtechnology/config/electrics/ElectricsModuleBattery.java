/*
 * Holds the Battery's settings in Forge's annotation config: a switch that disables the machine
 * and a per-tick transfer limit.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleBattery {
    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * The RangeInt minimum of 1 means the rate can never be set to zero, so a Battery always moves
     * some energy.
     */
    @Name("Battery - Transfer rate")
    @Comment("Energy the Battery takes in, or gives to each neighbour, per tick. A chemical cell charges and discharges slowly; the Kinetic Flywheel is the fast store. This used to be the full capacity, 100,000, which was no limit at all.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int batteryTransferRate = 1000;
}
