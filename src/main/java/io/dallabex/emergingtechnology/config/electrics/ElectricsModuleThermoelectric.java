/*
 * Holds the Thermoelectric Generator's settings: a disable switch and the energy generated per
 * unit of temperature difference.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleThermoelectric {
    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * At the default of 15, the four-unit case yields 60 energy per tick and the single-unit case
     * yields 15. Two lava blocks with nothing cold have a cold total of 0, so they produce 0.
     */
    @Name("Thermoelectric Generator - Energy per unit")
    @Comment("Energy generated per tick for each unit of temperature difference. Lava and packed ice are worth two units, everything else one, and the difference is the smaller of the hot and cold totals: heat with nothing cold against it produces nothing. One lava beside one water gives a single unit; three lava against two packed ice, leaving the sixth face for a cable, gives four.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int thermoelectricEnergyPerUnit = 15;
}
