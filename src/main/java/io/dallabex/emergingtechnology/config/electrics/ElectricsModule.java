/*
 * Groups the electrical machines' settings into one category of the mod's config. Each final field
 * holds a settings object that Forge's config system turns into a nested subcategory, keyed in the
 * file by its @Name and titled on the config screen by its @LangKey translation key. The fields
 * are final, so the subcategory objects stay fixed and only the values inside them change.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

public class ElectricsModule {

    @Name("Battery")
    @LangKey("config.emergingtechnology.battery.title")
    public final ElectricsModuleBattery BATTERY = new ElectricsModuleBattery();

    @Name("Biomass Generator")
    @LangKey("config.emergingtechnology.biomassgenerator.title")
    public final ElectricsModuleBiomassGenerator BIOMASSGENERATOR = new ElectricsModuleBiomassGenerator();

    @Name("Kinetic Flywheel")
    @LangKey("config.emergingtechnology.flywheel.title")
    public final ElectricsModuleFlywheel FLYWHEEL = new ElectricsModuleFlywheel();

    @Name("Industrial Flywheel")
    @LangKey("config.emergingtechnology.industrialflywheel.title")
    public final ElectricsModuleIndustrialFlywheel INDUSTRIALFLYWHEEL = new ElectricsModuleIndustrialFlywheel();

    @Name("Optimiser")
    @LangKey("config.emergingtechnology.optimiser.title")
    public final ElectricsModuleOptimiser OPTIMISER = new ElectricsModuleOptimiser();

    @Name("Piezoelectric Tile")
    @LangKey("config.emergingtechnology.piezoelectric.title")
    public final ElectricsModulePiezoelectric PIEZOELECTRIC = new ElectricsModulePiezoelectric();

    @Name("Solar Panel")
    @LangKey("config.emergingtechnology.solar.title")
    public final ElectricsModuleSolar SOLAR = new ElectricsModuleSolar();

    @Name("Solar Glass")
    @LangKey("config.emergingtechnology.solarglass.title")
    public final ElectricsModuleSolarGlass SOLARGLASS = new ElectricsModuleSolarGlass();

    @Name("Speaker")
    @LangKey("config.emergingtechnology.speaker.title")
    public final ElectricsModuleSpeaker SPEAKER = new ElectricsModuleSpeaker();

    @Name("Thermoelectric Generator")
    @LangKey("config.emergingtechnology.thermoelectric.title")
    public final ElectricsModuleThermoelectric THERMOELECTRIC = new ElectricsModuleThermoelectric();
}
