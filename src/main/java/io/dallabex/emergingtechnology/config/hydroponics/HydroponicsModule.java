/*
 * Gathers the settings of the hydroponics machines and crops into one config category, with each
 * final field becoming a nested subcategory named by @Name and titled on the config screen by its
 * @LangKey. Adding a machine here takes a new field with its own settings class and a matching
 * translation key.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

public class HydroponicsModule {

    @Name("Atmospheric Condenser")
    @LangKey("config.emergingtechnology.atmospheric.title")
    public final HydroponicsModuleAtmospheric ATMOSPHERIC = new HydroponicsModuleAtmospheric();

    @Name("Crossbreeder")
    @LangKey("config.emergingtechnology.crossbreeder.title")
    public final HydroponicsModuleCrossbreeder CROSSBREEDER = new HydroponicsModuleCrossbreeder();

    @Name("Desalinator")
    @LangKey("config.emergingtechnology.desalinator.title")
    public final HydroponicsModuleDesalinator DESALINATOR = new HydroponicsModuleDesalinator();

    /**
     * Hybrid crops sit here beside the machines, so their settings appear under the same
     * Hydroponics heading of the config file.
     */
    @Name("Hybrid Crops")
    @LangKey("config.emergingtechnology.hybridcrops.title")
    public final HydroponicsModuleHybridCrops HYBRIDCROPS = new HydroponicsModuleHybridCrops();

    @Name("Mushroom Farm")
    @LangKey("config.emergingtechnology.mushroomfarm.title")
    public final HydroponicsModuleMushroomFarm MUSHROOMFARM = new HydroponicsModuleMushroomFarm();

    @Name("Sequencer")
    @LangKey("config.emergingtechnology.sequencer.title")
    public final HydroponicsModuleSequencer SEQUENCER = new HydroponicsModuleSequencer();

    @Name("Water Cistern")
    @LangKey("config.emergingtechnology.watercistern.title")
    public final HydroponicsModuleWaterCistern WATERCISTERN = new HydroponicsModuleWaterCistern();
}
