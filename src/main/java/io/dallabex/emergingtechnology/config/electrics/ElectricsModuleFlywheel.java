/*
 * Holds the Kinetic Flywheel's settings: a disable switch, the capacity, the per-tick transfer
 * limit and a spin-down loss that scales with the stored energy.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleFlywheel {
    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * At the defaults, the capacity is two and a half times the transfer rate.
     */
    @Name("Kinetic Flywheel - Capacity")
    @Comment("Energy the rotor holds at full speed. A quarter of the Battery: a flywheel is for smoothing out peaks, not for keeping energy overnight.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int flywheelCapacity = 25000;

    @Name("Kinetic Flywheel - Transfer rate")
    @Comment("Energy the flywheel takes in, or gives to each neighbour, per tick. Ten times the Battery's: this is what the flywheel is for.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int flywheelTransferRate = 10000;

    /**
     * For a full rotor at the default, the first second loses 25,000 × 5 / 1000 = 125. The maximum
     * of 1000 would lose the whole store in one second.
     */
    @Name("Kinetic Flywheel - Spin-down per mille")
    @Comment("Thousandths of the stored energy lost to bearing drag each second. The loss is proportional, so a fast rotor loses more than a slow one and a stopped one loses nothing. At the default of 5 a full flywheel left alone is half empty after a little over two minutes. Set to 0 for a flywheel that never slows.")
    @RangeInt(min=0, max=1000)
    public int flywheelSpinDownPerMille = 5;
}
