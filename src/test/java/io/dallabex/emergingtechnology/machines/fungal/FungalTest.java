/*
 * Each test gets a new Host with a fungal bioreactor placed in the constructor, since JUnit builds
 * a fresh instance for every test method. items and fluids are the UP-face capabilities automation
 * uses. The first test turns a brown mushroom into mycoprotein and reads the carbon dioxide gauge
 * from the screen. The second checks that only recipe inputs go in, that water cannot be drained,
 * and that work waits for energy and for room in the output slot.
 */
package io.dallabex.emergingtechnology.machines.fungal;

import static io.dallabex.emergingtechnology.machines.fungal.FungalTileEntity.SLOT_INPUT;
import static io.dallabex.emergingtechnology.machines.fungal.FungalTileEntity.SLOT_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class FungalTest {

    /**
     * Field initializers run before the constructor body, so host and player exist when the
     * constructor places the reactor.
     */
    private final Host host = Host.boot();
    private final EntityPlayerMP player = host.player("Steve", new BlockPos(0, 64, -2));
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final TileEntity tile;
    private final IItemHandler items;
    private final IFluidHandler fluids;

    public FungalTest() {
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.fungalbioreactor)));
        tile = host.world.func_175625_s(pos);
        items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        fluids = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    @Test
    public void brownMushroomBecomesMycoproteinWhileTheGasGaugeRises() {
        items.insertItem(SLOT_INPUT, new ItemStack(Blocks.field_150338_P), false);
        fluids.fill(new FluidStack(FluidRegistry.WATER, 8000), true);
        // Energy is offered through the capability asked for with a null side.
        tile.getCapability(CapabilityEnergy.ENERGY, null).receiveEnergy(10000, false);
        host.rightClick(player, pos, EnumFacing.UP);
        host.tick(50);
        // The gas bar's tooltip, hovered on the screen.
        List<String> shown = host.draw(host.screen(player), 262, 71);
        assertTrue(shown.contains("274,59 #FFFFFF Gas"));
        // Halfway through, at 50 of 100 ticks, the gauge reads 250 mB, half the 500 drained at the
        // end.
        assertTrue(shown.contains("274,71 #FFFFFF 250 / 8000 mB"));
        host.tick(50);
        ItemStack out = items.extractItem(SLOT_OUTPUT, 64, false);
        assertSame(ModItems.mycoprotein, out.func_77973_b());
        // drain(1000) returns only the 500 mB of gas made by one finished mushroom.
        FluidStack gas = fluids.drain(1000, true);
        assertSame(ModFluids.CARBON_DIOXIDE, gas.getFluid());
        assertEquals(500, gas.amount);
    }

    @Test
    public void onlyRecipeInputsGoInAndWorkWaitsForEnergyAndRoom() {
        // An item no recipe uses comes back whole, a leftover count of 1.
        assertEquals(1, items.insertItem(SLOT_INPUT, new ItemStack(Blocks.field_150346_d), false).func_190916_E());
        items.insertItem(SLOT_INPUT, new ItemStack(ModItems.biomass, 2), false);
        fluids.fill(new FluidStack(FluidRegistry.WATER, 8000), true);
        // Water goes in but never comes back out: the handler drains only gas.
        assertNull(fluids.drain(100, true));
        host.tick(100);
        // With no energy, both biomass are still in the input after 100 ticks.
        assertEquals(2, items.getStackInSlot(SLOT_INPUT).func_190916_E());

        ((FungalTileEntity) tile).itemHandler.setStackInSlot(SLOT_OUTPUT, new ItemStack(ModItems.mycoprotein, 64));
        tile.getCapability(CapabilityEnergy.ENERGY, null).receiveEnergy(10000, false);
        host.tick(100);
        // A full stack of 64 in the output slot stops work even with energy: the input stays at 2
        // and the 10 000 RF are untouched.
        assertEquals(2, items.getStackInSlot(SLOT_INPUT).func_190916_E());
        assertEquals(10000, tile.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored());
    }
}
