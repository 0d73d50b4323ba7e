/*
 * Holds the Industrial Flywheel's settings: a disable switch, a large capacity, a transfer limit
 * shared across all its ports, and a spin-down loss measured in ten-thousandths.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleIndustrialFlywheel {
    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Industrial Flywheel - Capacity")
    @Comment("Energy the rotor holds at full speed. A hundred Kinetic Flywheels' worth: this is where a base keeps its energy for the night.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int industrialFlywheelCapacity = 2500000;

    /**
     * At the default rate, filling an empty rotor takes 2,500,000 / 25,000 = 100 ticks.
     */
    @Name("Industrial Flywheel - Transfer rate")
    @Comment("Energy per tick the flywheel takes in through all its input ports together, and the same again that it gives out through all its output ports together.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int industrialFlywheelTransferRate = 25000;

    /**
     * This setting counts in ten-thousandths, where the Kinetic Flywheel counts per mille. A full
     * rotor at the default loses 2,500,000 × 5 / 10,000 = 1,250 in the first second, and a value
     * of 10000 would lose everything.
     */
    @Name("Industrial Flywheel - Spin-down per ten thousand")
    @Comment("Ten-thousandths of the stored energy lost to bearing drag each second. A heavier rotor on better bearings loses far less than the Kinetic Flywheel: at the default of 5 a full flywheel left alone is half empty after about 23 minutes. Set to 0 for a flywheel that never slows.")
    @RangeInt(min=0, max=10000)
    public int industrialFlywheelSpinDownPerTenThousand = 5;
}
