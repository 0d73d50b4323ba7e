/*
 * Runs a sequencer through a player and through side access. place boots a world, places the
 * block, opens its screen and keeps the UP-side item handler as pipe, while energy and fill feed
 * from the WEST side. Every test calls place first, since the fields stay null until then. The
 * tests cover a whole run from a plant and a test tube to a tinted sample, that a tick only
 * advances when both energy and water are there, and that shift-clicks and pipes keep to the slot
 * roles: 0 for the plant, 1 for the tube, 2 for the output.
 */
package io.dallabex.emergingtechnology.machines.sequencer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class SequencerTest {

    private final BlockPos pos = new BlockPos(0, 64, 0);
    private Host host;
    private EntityPlayerMP player;
    private SequencerTileEntity tile;
    private IItemHandler pipe;

    /** A sequencer placed by a player who opens its screen; pipe is what a hopper sees. */
    private void place() {
        host = Host.boot();
        player = host.player("Steve", pos.func_177978_c().func_177978_c());
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.sequencer)));
        tile = (SequencerTileEntity) host.world.func_175625_s(pos);
        pipe = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        // Opening the screen here gives shows something to draw and gives the shift-click test the
        // container it uses.
        host.rightClick(player, pos, EnumFacing.UP);
    }

    private void energy(int energy) {
        tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.WEST).receiveEnergy(energy, false);
    }

    private int fill(Fluid fluid, int amount) {
        return tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.WEST)
                .fill(new FluidStack(fluid, amount), true);
    }

    /** The tint the client gives a stack's model. */
    private static int colour(ItemStack stack) {
        // Reads tint layer 0 of the stack's model.
        return Minecraft.func_71410_x().getItemColors().func_186728_a(stack, 0);
    }

    private boolean shows(int x, int y, String text) {
        List<String> lines = host.draw(host.screen(player), x, y);
        // Only the end of each line after a space is compared, so the text matches wherever and in
        // whatever colour it is drawn.
        return lines.stream().anyMatch(l -> l.endsWith(" " + text));
    }

    @Test
    public void wheatSeedAndTubeBecomeAWheatSampleAfterTheRun() {
        place();
        // Dirt is refused as a plant and the single item comes back.
        assertEquals(1, pipe.insertItem(0, new ItemStack(Blocks.field_150346_d), false).func_190916_E());
        assertTrue(shows(-1, -1, "Add a plant and test tube"));

        pipe.insertItem(0, new ItemStack(Items.field_151014_N), false);
        pipe.insertItem(1, new ItemStack(ModItems.testtube), false);
        energy(10000);
        fill(FluidRegistry.WATER, 4000);
        host.tick(99);
        // After 99 ticks the output is still empty.
        assertTrue(pipe.extractItem(2, 1, false).func_190926_b());
        assertTrue(shows(-1, -1, "Sequencing: Wheat"));
        // Bars: water at the top right, energy below it; 99 ticks of 5 mB and 40 RF.
        assertTrue(shows(258, 45, "3505 / 4000 mB"));
        // Worked: 10000 - 99 * 40 = 6040 RF.
        assertTrue(shows(258, 57, "6040 / 10000 RF"));
        // The client copy shows 990 after 99 ticks, 10 a tick, and the 100th tick below produces
        // the sample.
        assertEquals(990, ((SequencerTileEntity) host.client.func_175625_s(pos)).getField(EnumTileField.PROGRESS));
        assertEquals(Boolean.TRUE, ModBlocks.sequencer.func_176221_a(host.client.func_180495_p(pos), host.client, pos)
                .func_177229_b(Sequencer.WORKING));

        host.tick(1);
        ItemStack sample = pipe.extractItem(2, 1, false);
        assertSame(GeneticsRecipes.getSpecies("wheat"), GeneticsRecipes.getSpeciesOfSample(sample));
        assertEquals(GeneticsRecipes.getSpecies("wheat").getColour(), colour(sample));
        // A finished run uses up both the plant and the tube.
        assertTrue(tile.itemHandler.getStackInSlot(0).func_190926_b() && tile.itemHandler.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void aTickTakesBothEnergyAndWaterOrWaitsKeepingProgress() {
        place();
        energy(400);
        // Fluids other than water are refused whole.
        assertEquals(0, fill(ModFluids.NUTRIENT, 1000));
        fill(FluidRegistry.WATER, 4000);
        pipe.insertItem(0, new ItemStack(Items.field_151034_e), false);
        pipe.insertItem(1, new ItemStack(ModItems.testtube), false);
        host.tick(20);
        // 400 RF pay for 10 ticks; the water of the ten ticks that waited stays.
        assertEquals(3950, tile.fluidHandler.getFluidAmount());
        // Worked: 10 paid ticks at 10 each give 100.
        assertEquals(100, tile.getField(EnumTileField.PROGRESS));

        energy(10000);
        // 10 + 89 = 99 paid ticks, so the output is still empty.
        host.tick(89);
        assertTrue(tile.itemHandler.getStackInSlot(2).func_190926_b());
        host.tick(1);
        assertSame(GeneticsRecipes.getSpecies("apple"), GeneticsRecipes.getSpeciesOfSample(tile.itemHandler.getStackInSlot(2)));
        // Once idle, the client copy holds the sample, tinted in the apple's colour.
        host.tick(20);
        ItemStack seen = ((SequencerTileEntity) host.client.func_175625_s(pos)).itemHandler.getStackInSlot(2);
        assertEquals(GeneticsRecipes.getSpecies("apple").getColour(), colour(seen));
    }

    @Test
    public void shiftClickSendsPlantsAndTubesToTheirSlotsAndLeavesTheRest() {
        place();
        player.field_71071_by.func_70299_a(0, new ItemStack(ModItems.testtube, 5));
        player.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151014_N, 7));
        player.field_71071_by.func_70299_a(2, new ItemStack(Blocks.field_150346_d));
        Container open = player.field_71070_bA;
        // Hotbar slot n follows the 3 machine slots and the 27 main inventory slots.
        for (int n = 0; n < 3; n++) {
            // QUICK_MOVE on each of the first three hotbar slots in turn.
            open.func_184996_a(30 + n, 0, ClickType.QUICK_MOVE, player);
        }
        // All 7 seeds go to the plant slot and all 5 tubes to the tube slot, and the dirt stays in
        // the hotbar.
        assertEquals(7, tile.itemHandler.getStackInSlot(0).func_190916_E());
        assertEquals(5, tile.itemHandler.getStackInSlot(1).func_190916_E());
        assertEquals(1, player.field_71071_by.func_70301_a(2).func_190916_E());

        // A pipe cannot take the plant back out nor put anything in the output.
        assertTrue(pipe.extractItem(0, 1, false).func_190926_b());
        assertEquals(1, pipe.insertItem(2, new ItemStack(ModItems.testtube), false).func_190916_E());
    }
}
