// Stand-in for Forge 1.12.2: posted when a player sends a chat line to the server.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ServerChatEvent extends Event {
    private final EntityPlayerMP player;
    private final String message;

    public ServerChatEvent(EntityPlayerMP player, String message) {
        this.player = player;
        this.message = message;
    }

    public EntityPlayerMP getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
