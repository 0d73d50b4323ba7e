package io.dallabex.emergingtechnology;

import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.proxy.CommonProxy;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.machines.DesalinatorRecipes;
import io.dallabex.emergingtechnology.recipes.machines.FungalRecipes;
import io.dallabex.emergingtechnology.recipes.machines.InsectFarmRecipes;
import io.dallabex.emergingtechnology.recipes.machines.MushroomFarmRecipes;
import io.dallabex.emergingtechnology.recipes.machines.OptimiserRecipes;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The mod itself. Blocks, items and tile entities are registered by init.RegistrationHandler when
 * Forge asks for them; the speaker's chat listener (helpers.ChatHelper) subscribes by annotation.
 */
@Mod(modid = EmergingTechnology.MODID, name = EmergingTechnology.NAME, version = EmergingTechnology.VERSION)
public class EmergingTechnology {

    public static final String MODID = "emergingtechnology";
    public static final String NAME = "Emerging Technology";
    public static final String VERSION = "1.12.2";

    /** Replaced by the mod's own log in pre-initialisation. */
    public static Logger logger = LogManager.getLogger(MODID);

    @Mod.Instance
    public static EmergingTechnology instance;

    @SidedProxy(clientSide = "io.dallabex.emergingtechnology.proxy.ClientProxy", serverSide = "io.dallabex.emergingtechnology.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        // Fluids come before the blocks and items that hold them.
        ModFluids.register();
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
        proxy.init(event);
    }

    /**
     * The recipe lists are built here, once every mod has registered its items, so other mods'
     * mushrooms are found and changes made by modpack scripts in earlier phases are applied.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        GeneticsRecipes.build();
        DesalinatorRecipes.build();
        FungalRecipes.build();
        InsectFarmRecipes.build();
        MushroomFarmRecipes.build();
        OptimiserRecipes.build();
    }
}
