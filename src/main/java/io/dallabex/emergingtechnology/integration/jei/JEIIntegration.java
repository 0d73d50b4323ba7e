package io.dallabex.emergingtechnology.integration.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;

/**
 * JEI finds this by its annotation and adds the mod's information pages.
 */
@JEIPlugin
public class JEIIntegration implements IModPlugin {

    @Override
    public void register(IModRegistry registry) {
        JEIInformation.register(registry);
    }
}
