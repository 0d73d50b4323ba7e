/*
 * Gathers the polymer machines' settings into one config category; the Industrial Collector and
 * the Smart Sorter each become a subcategory named by @Name and titled by @LangKey.
 */
package io.dallabex.emergingtechnology.config.polymers;

import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

public class PolymersModule {

    @Name("Industrial Collector")
    @LangKey("config.emergingtechnology.industrialcollector.title")
    public final PolymersModuleIndustrialCollector INDUSTRIALCOLLECTOR = new PolymersModuleIndustrialCollector();

    @Name("Smart Sorter")
    @LangKey("config.emergingtechnology.smartsorter.title")
    public final PolymersModuleSorter SORTER = new PolymersModuleSorter();
}
