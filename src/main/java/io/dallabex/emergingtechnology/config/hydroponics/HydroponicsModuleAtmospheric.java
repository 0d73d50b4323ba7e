package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class HydroponicsModuleAtmospheric {

    /**
     * Applies to the whole machine; when true every biome reads as fully humid.
     */
    @Name("Disable Humidity Requirement")
    @Comment("Ignore the biome's humidity: every biome counts as 100% humid.")
    public boolean humidityRequirementDisabled = false;

    @Name("Minimum Humidity")
    @Comment("Humidity, in percent, below which the condenser makes no water at all.")
    @RangeInt(min=0, max=100)
    public int atmosphericMinimumHumidity = 20;

    /**
     * Scaled by the humidity: at 40% humidity the default gives 20.
     */
    @Name("Water Generated")
    @Comment("Water the condenser makes per tick at 100% humidity.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int atmosphericWaterGenerated = 50;

    @Name("Rain Bonus")
    @Comment("Extra water, in percent of the normal amount, while rain falls on the condenser.")
    @RangeInt(min=0, max=1000)
    public int atmosphericRainBonus = 50;
}
