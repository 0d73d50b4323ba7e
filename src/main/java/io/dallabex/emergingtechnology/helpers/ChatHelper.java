/*
 * Lets a Speaker block answer chat. For each server chat message it finds the closest loaded
 * Speaker within the configured radius of the sender and asks it for a reply. It then schedules a
 * line with the Speaker's name and that reply, sent to the sender alone or to all players as
 * configured.
 */
package io.dallabex.emergingtechnology.helpers;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.machines.speaker.SpeakerTileEntity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "emergingtechnology")
public class ChatHelper {

    /**
     * Passes every chat message a player sends to the nearest Speaker within
     * the configured listen radius, and sends the speaker's reply, if any, to
     * that player or to everyone, as configured. The message itself passes
     * through untouched.
     *
     * @param event The server chat event being broadcast.
     */
    @SubscribeEvent
    public static void onPlayerChatEvent(ServerChatEvent event) {
        EntityPlayerMP player = event.getPlayer();

        // Without a sending player there is no world or position to search from.
        if (player == null) {
            return;
        }

        if (EmergingTechnologyConfig.ELECTRICS_MODULE.SPEAKER.disabled) {
            return;
        }

        SpeakerTileEntity speaker = findNearestSpeaker(player.func_130014_f_(), player.func_180425_c());

        if (speaker == null) {
            return;
        }

        ITextComponent response = speaker.respondTo(event.getMessage());

        if (response == null) {
            return;
        }

        // The reply is sent from the server thread.
        MinecraftServer server = player.func_184102_h();

        if (server == null) {
            return;
        }

        // The lambda-style capture of player, server and response works because all three are
        // effectively final locals.
        server.func_152344_a(new Runnable() {
            @Override
            public void run() {
                ITextComponent line = new TextComponentString("<")
                        .func_150257_a(new TextComponentTranslation("tile.emergingtechnology.speaker.name"))
                        .func_150258_a("> ")
                        .func_150257_a(response);

                // The config flag is read when the task runs, not when the message arrived.
                if (EmergingTechnologyConfig.ELECTRICS_MODULE.SPEAKER.replyToEveryone) {
                    server.func_184103_al().func_148539_a(line);
                } else {
                    player.func_145747_a(line);
                }
            }
        });
    }

    private static SpeakerTileEntity findNearestSpeaker(World world, BlockPos origin) {
        int radius = EmergingTechnologyConfig.ELECTRICS_MODULE.SPEAKER.listenRadius;

        // A radius of zero or less turns listening off without scanning any tiles.
        if (radius <= 0) {
            return null;
        }

        // Squared distances are compared, so no square roots are needed; with radius 8 the limit
        // is 64, so an offset of (7,0,0) at 49 qualifies and (6,6,0) at 72 does not.
        double maxDistance = (double) radius * radius;
        SpeakerTileEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        // Scans every loaded tile entity in the world.
        for (TileEntity tile : world.field_147482_g) {
            if (!(tile instanceof SpeakerTileEntity)) {
                continue;
            }

            double distance = origin.func_177951_i(tile.func_174877_v());

            // The strict less-than keeps the earlier tile on a tie.
            if (distance <= maxDistance && distance < nearestDistance) {
                nearestDistance = distance;
                nearest = (SpeakerTileEntity) tile;
            }
        }

        return nearest;
    }
}
