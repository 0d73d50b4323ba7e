/*
 * Drives the analyzer item in the test host and compares the chat lines it sends with fixed
 * English text. analyse clears the player's messages, puts a fresh analyzer in the main hand and
 * sneak-clicks the top of a block, so each call returns only the lines from that one reading. The
 * first test reads a flywheel after energy was pushed into it, a new mushroom farm holding only
 * water, and plain stone. The second puts plants on a hydroponic bed and on a mushroom farm to
 * check which block gets read.
 */
package io.dallabex.emergingtechnology.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.hydroponic.HydroponicTileEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import standin.Host;

public class AnalyzerHelperTest {

    static List<String> analyse(Host host, EntityPlayerMP player, BlockPos pos) {
        player.messages.clear();
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.analyzer));
        // The click must be handled, or the test fails before any lines are read.
        assertTrue(host.sneakClick(player, pos, EnumFacing.UP));
        return host.messages(player);
    }

    @Test
    public void analyzerReadsFlywheelMushroomFarmAndStone() {
        Host host = Host.boot();
        BlockPos pos = new BlockPos(0, 64, 0);
        EntityPlayerMP player = host.player("Steve", pos.func_177982_a(0, 0, -2));
        // A wheel facing the player feeds a mushroom farm beside it; only energy really moved
        // counts, and the drag is shown apart.
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.flywheel)));
        host.place(player, pos.func_177974_f(), new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        IEnergyStorage front = host.world.func_175625_s(pos).getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
        // Energy is offered twice, one tick apart, and 39 more ticks pass, 40 in all, before the
        // reading.
        front.receiveEnergy(10000, false);
        host.tick(1);
        front.receiveEnergy(10000, false);
        host.tick(39);
        List<String> wheel = analyse(host, player, pos);
        assertEquals("-- Kinetic Flywheel --", wheel.get(0));
        // Numbers of a thousand or more are grouped in threes with a space, as 9 901 and 25 000
        // show.
        assertEquals("Energy: 9 901 / 25 000 RF (in 500, out 250 RF/t)", wheel.get(1));
        // Only the start of the rotor line is fixed, since its value is not pinned down here.
        assertTrue(wheel.get(2).startsWith("Rotor: "), wheel.get(2));
        // contains, not an index, lets the drag line sit anywhere in the reading.
        assertTrue(wheel.contains("Drag: 2 RF/t"), wheel.toString());

        BlockPos farm = new BlockPos(5, 64, 0);
        host.place(player, farm, new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        host.world.func_175625_s(farm).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                .fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        // A new farm shows zero energy and no flow, and its water line shows exactly the 1 000 mB
        // filled.
        assertEquals(Arrays.asList("-- Mushroom Farm --", "Energy: 0 / 10 000 RF (in 0, out 0 RF/t)",
                "Water: 1 000 / 8 000 mB (in 0, out 0 mB/t)", "No mushroom culture"), analyse(host, player, farm));

        host.world.func_175656_a(farm.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        // A block with nothing to read still gets a header with its name.
        assertEquals(Arrays.asList("-- Stone --", "Nothing to measure here"), analyse(host, player, farm.func_177984_a()));
    }

    @Test
    public void aPlantIsReadAsTheHydroponicBedBelowItOnly() {
        Host host = Host.boot();
        EntityPlayerMP player = host.player("Steve", new BlockPos(0, 64, 0));
        BlockPos bed = new BlockPos(3, 64, 0);
        BlockPos farm = new BlockPos(6, 64, 0);
        host.world.func_175656_a(bed, Blocks.field_150348_b.func_176223_P());
        // The bed is stone carrying a HydroponicTileEntity, so only the tile entity marks it as a
        // bed.
        host.world.func_175690_a(bed, new HydroponicTileEntity());
        host.place(player, farm, new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        host.world.func_175656_a(bed.func_177984_a(), Blocks.field_150337_Q.func_176223_P());
        host.world.func_175656_a(farm.func_177984_a(), Blocks.field_150337_Q.func_176223_P());

        // Clicking the plant on the bed reads the block under it, here named Stone, and finds
        // nothing to measure.
        assertEquals(Arrays.asList("-- Stone --", "Nothing to measure here"), analyse(host, player, bed.func_177984_a()));
        // Over any other machine the plant stays itself.
        assertEquals(Arrays.asList("-- Mushroom --", "Nothing to measure here"), analyse(host, player, farm.func_177984_a()));
    }
}
