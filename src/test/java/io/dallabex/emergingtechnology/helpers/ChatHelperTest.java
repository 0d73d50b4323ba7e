/*
 * Places a speaker next to a mushroom farm that holds water but no energy, lets players chat, and
 * reads back the speaker's replies. replies keeps only messages that start with "<Speaker> " and
 * strips that prefix, so the checks compare bare reply text. The first test checks which lines get
 * which answer and that a far player hears nothing. The second switches on replying to everyone
 * through the config screen and narrows the listen radius, restoring both in a finally block
 * because the config is shared.
 */
package io.dallabex.emergingtechnology.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.electrics.ElectricsModuleSpeaker;
import io.dallabex.emergingtechnology.init.ModBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import standin.Host;

public class ChatHelperTest {

    static final BlockPos SPEAKER = new BlockPos(0, 64, 0);

    static List<String> replies(Host host, EntityPlayerMP player) {
        List<String> out = new ArrayList<String>();
        for (String m : host.messages(player)) {
            if (m.startsWith("<Speaker> ")) {
                // substring(10) matches the length of "<Speaker> ": nine characters for the
                // bracketed name plus the space.
                out.add(m.substring(10));
            }
        }
        return out;
    }

    // A speaker with a mushroom farm beside it that has water but no energy.
    static Host world(EntityPlayerMP[] players) {
        Host host = Host.boot();
        // Steve stands three blocks from the speaker and Alex far away, so heard and unheard can
        // be told apart.
        players[0] = host.player("Steve", SPEAKER.func_177982_a(0, 0, 3));
        players[1] = host.player("Alex", new BlockPos(100, 64, 100));
        host.place(players[0], SPEAKER, new ItemStack(Item.func_150898_a(ModBlocks.speaker)));
        host.place(players[0], SPEAKER.func_177974_f(), new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        // Water without energy is what makes the status reply count one machine low on energy.
        host.world.func_175625_s(SPEAKER.func_177974_f()).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                .fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        return host;
    }

    @Test
    public void speakerAnswersThePlayerNearIt() {
        EntityPlayerMP[] p = new EntityPlayerMP[2];
        Host host = world(p);
        // Tick 13500 of the day is 19:30.
        host.world.func_72877_b(13500);
        for (String line : new String[] { "hello", "Status?", "what time is it", "goodbye" }) {
            host.chat(p[0], line);
            // One tick after each line lets the speaker answer before the next.
            host.tick(1);
        }
        host.chat(p[1], "hello");
        host.tick(1);

        assertEquals(Arrays.asList("Hello! Ask me for a status report, or the time.",
                "Machines beside me: 1. Low on energy: 1.", "It is 19:30."), replies(host, p[0]));
        assertEquals(0, replies(host, p[1]).size());
        // The chat itself still goes to everyone.
        assertEquals(5, host.messages(p[1]).size());
    }

    @Test
    public void repliesGoToEveryoneWhenSetAndOnlyWithinTheRadius() {
        ElectricsModuleSpeaker config = EmergingTechnologyConfig.ELECTRICS_MODULE.SPEAKER;
        int radius = config.listenRadius;
        EntityPlayerMP[] p = new EntityPlayerMP[2];
        Host host = world(p);
        try {
            // Switched on in the config screen with the game running.
            host.changeConfig("emergingtechnology", "true", "Electrics Module", "Speaker", "Speaker Reply To Everyone");
            host.chat(p[0], "thanks");
            host.tick(1);
            assertEquals(Arrays.asList("You're welcome."), replies(host, p[0]));
            assertEquals(Arrays.asList("You're welcome."), replies(host, p[1]));

            // The radius counts the block distance itself: 3 hears, 2 does not.
            config.listenRadius = 3;
            // The radius is read when each line is sent: at 3, Steve three blocks away is heard,
            // and at 2 he is not.
            host.chat(p[0], "thanks");
            config.listenRadius = 2;
            host.chat(p[0], "thanks");
            host.tick(1);
            // Messages pile up, so Alex now holds two replies: the earlier thanks and the one sent
            // at radius 3.
            assertEquals(2, replies(host, p[1]).size());
        } finally {
            // The setting goes back through the same path and the radius field is restored, so
            // later tests see the old values.
            host.changeConfig("emergingtechnology", "false", "Electrics Module", "Speaker", "Speaker Reply To Everyone");
            config.listenRadius = radius;
        }
    }
}
