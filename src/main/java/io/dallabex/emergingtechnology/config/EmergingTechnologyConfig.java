package io.dallabex.emergingtechnology.config;

import io.dallabex.emergingtechnology.config.electrics.ElectricsModule;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModule;
import io.dallabex.emergingtechnology.config.polymers.PolymersModule;
import io.dallabex.emergingtechnology.config.synthetics.SyntheticsModule;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's settings, one category per module. The values are read wherever they are used, so a
 * change made in the game's config screen takes effect without a restart once it is synced.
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

    @Mod.EventBusSubscriber(modid = "emergingtechnology")
    private static class EventHandler {

        /** Forge writes the config screen's changes into the fields above only when asked. */
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            if (event.getModID().equals("emergingtechnology")) {
                ConfigManager.sync("emergingtechnology", Config.Type.INSTANCE);
            }
        }
    }
}
