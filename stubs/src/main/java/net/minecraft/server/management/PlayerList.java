// Stand-in for Minecraft 1.12.2: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    /** Host plumbing: the players logged in (the host adds them). */
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    public PlayerList(MinecraftServer server) {
    }

    /** playerLoggedIn: the player joins the list. */
    public void func_72377_c(EntityPlayerMP player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    /** sendMessage to every player. */
    public void func_148539_a(ITextComponent message) {
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) {
            player.func_145747_a(message);
        }
    }
}
