package io.dallabex.emergingtechnology.config;

import io.dallabex.emergingtechnology.config.electrics.ElectricsModule;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModule;
import io.dallabex.emergingtechnology.config.polymers.PolymersModule;
import io.dallabex.emergingtechnology.config.synthetics.SyntheticsModule;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

/**
 * The mod's settings, one category per module. The values are read wherever they are used, so a
 * change takes effect without a restart.
 */
@Config(modid = "emergingtechnology")
public class EmergingTechnologyConfig {

    @Name("Electrics Module")
    @LangKey("config.emergingtechnology.electrics.title")
    public static final ElectricsModule ELECTRICS_MODULE = new ElectricsModule();

    @Name("Hydroponics Module")
    @LangKey("config.emergingtechnology.hydroponics.title")
    public static final HydroponicsModule HYDROPONICS_MODULE = new HydroponicsModule();

    @Name("Polymers Module")
    @LangKey("config.emergingtechnology.polymers.title")
    public static final PolymersModule POLYMERS_MODULE = new PolymersModule();

    @Name("Synthetics Module")
    @LangKey("config.emergingtechnology.synthetics.title")
    public static final SyntheticsModule SYNTHETICS_MODULE = new SyntheticsModule();
}
