/*
 * Boots the test host and checks, in one pass, that the mod has set itself up. It must be the
 * loaded instance with a client proxy, its blocks must have items, the flywheel tile entity and
 * renderer must be registered, and ChatHelper must subscribe to events. Every public field of
 * ModItems must share the blocks' creative tab, a genetics crossing must resolve, and the GUI
 * handler must map ids 27 and 28 to the right screens. The checks after boot only read what boot
 * filled in, so they depend on boot running the mod's whole start-up.
 */
package io.dallabex.emergingtechnology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.helpers.ChatHelper;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelRenderer;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmContainer;
import io.dallabex.emergingtechnology.machines.sequencer.SequencerGui;
import io.dallabex.emergingtechnology.proxy.ClientProxy;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;

import java.lang.reflect.Field;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

import standin.Host;

public class StartTest {

    @Test
    public void hostLoadsTheModAndItRegistersEverything() throws Exception {
        Host host = Host.boot();
        // The mod map is keyed by the mod id string, so this id has to match the one the mod is
        // loaded under.
        assertSame(EmergingTechnology.instance, Host.MODS.get("emergingtechnology"));
        assertTrue(EmergingTechnology.proxy instanceof ClientProxy);

        // Blocks come with their items, tile entities and renderers are registered.
        assertNotSame(Items.field_190931_a, Item.func_150898_a(ModBlocks.flywheel));
        assertTrue(GameRegistry.TILE_ENTITIES.containsKey(FlywheelTileEntity.class));
        assertTrue(ClientRegistry.RENDERERS.get(FlywheelTileEntity.class) instanceof FlywheelRenderer);
        assertTrue(Host.SUBSCRIBERS.contains(ChatHelper.class));
        // Every item sits in the creative tab of the mod's blocks.
        CreativeTabs tab = Item.func_150898_a(ModBlocks.flywheel).func_77640_w();
        assertNotNull(tab);
        // getFields lists only public fields, and each is read as a static field with a null
        // target; a public field of ModItems that is not an Item fails the cast.
        for (Field item : ModItems.class.getFields()) {
            assertSame(tab, ((Item) item.get(null)).func_77640_w(), item.getName());
        }

        // The recipe lists are built once all items exist.
        assertEquals(ModItems.tomatoseeds, GeneticsRecipes.getCrossing(GeneticsRecipes.getSpecies("apple"),
                GeneticsRecipes.getSpecies("wheat")).getOutput().func_77973_b());

        // The GUI handler keeps its ids: 27 the mushroom farm, 28 the sequencer.
        BlockPos pos = new BlockPos(0, 64, 0);
        EntityPlayerMP player = host.player("Steve", pos.func_177978_c());
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        // The sequencer goes two blocks up, at 0, 66, 0, which is why the client lookup below
        // passes y 66 while the server lookups pass 64.
        host.place(player, pos.func_177984_a().func_177984_a(), new ItemStack(Item.func_150898_a(ModBlocks.sequencer)));
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(EmergingTechnology.instance);
        // On the server, id 27 at the farm's position must give the farm's container.
        assertTrue(handler.getServerGuiElement(27, player, host.world, 0, 64, 0) instanceof MushroomFarmContainer);
        // The client element is asked for with the player's client twin and the client world,
        // because the screen is built on that side.
        assertTrue(handler.getClientGuiElement(28, host.twin(player), host.client, 0, 66, 0) instanceof SequencerGui);
        // Id 28 at the farm's position must not give the farm's container, so the handler has to
        // choose by id and not only by the block it finds there.
        assertFalse(handler.getServerGuiElement(28, player, host.world, 0, 64, 0) instanceof MushroomFarmContainer);
    }
}
