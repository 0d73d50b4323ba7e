/*
 * Two plain booleans for the Desalinator, read from the config's Hydroponics category: one turns
 * the machine off, the other lifts its biome rule.
 */
package io.dallabex.emergingtechnology.config.hydroponics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;

public class HydroponicsModuleDesalinator {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    @Name("Disable Biome Requirement")
    @Comment("Let the Desalinator work in any biome, not only beside an ocean or beach.")
    public boolean biomeRequirementDisabled = false;
}
