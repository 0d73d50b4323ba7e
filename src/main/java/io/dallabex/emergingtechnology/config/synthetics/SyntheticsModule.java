/*
 * Gathers the Fungal Bioreactor and Insect Farm settings into one config category, each a
 * subcategory named by @Name and titled on the config screen by @LangKey.
 */
package io.dallabex.emergingtechnology.config.synthetics;

import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

public class SyntheticsModule {

    @Name("Fungal Bioreactor")
    @LangKey("config.emergingtechnology.fungal.title")
    public final SyntheticsModuleFungal FUNGAL = new SyntheticsModuleFungal();

    @Name("Insect Farm")
    @LangKey("config.emergingtechnology.insectfarm.title")
    public final SyntheticsModuleInsectFarm INSECTFARM = new SyntheticsModuleInsectFarm();
}
