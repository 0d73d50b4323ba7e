/*
 * Holds the Speaker's settings: a disable switch, how far it listens for chat, and whether its
 * replies go to everyone.
 */
package io.dallabex.emergingtechnology.config.electrics;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.LangKey;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class ElectricsModuleSpeaker {

    @Name("Disable Machine")
    @LangKey("config.emergingtechnology.common.disable.title")
    public boolean disabled = false;

    /**
     * A radius of 0 is accepted.
     */
    @Name("Speaker Listen Radius")
    @Comment("Radius in blocks a Speaker will listen for chat messages")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int listenRadius = 15;

    /**
     * The default of false keeps replies to the player who spoke.
     */
    @Name("Speaker Reply To Everyone")
    @Comment("Send replies to the whole server rather than only the player who spoke.")
    public boolean replyToEveryone = false;
}
