/*
 * Places machines on the faces of a Computer's position and feeds each one through its
 * capabilities on the face toward the computer. After 40 ticks it checks what each machine's
 * component, called by name, returns. The kinetic flywheel goes on the last free face only after
 * the ticking, so its charge is exactly what was inserted. The expected numbers come from per-tick
 * costs and capacities worked out in the comments, so a change to a machine's rates breaks them.
 */
package io.dallabex.emergingtechnology.machines;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;

import net.minecraft.block.Block;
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
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Computer;
import standin.Host;

public class OpenComputersTest {

    private static final BlockPos COMPUTER = new BlockPos(0, 64, 0);

    private Host host;
    private EntityPlayerMP player;

    /** A machine placed beside the computer, fed energy, a fluid and items on its face toward the computer. */
    private TileEntity place(Block block, EnumFacing side, int energy, FluidStack fluid, ItemStack... items) {
        // side points from the computer to the machine, so the face toward the computer is its
        // opposite.
        BlockPos pos = COMPUTER.func_177972_a(side);
        host.place(player, pos, new ItemStack(Item.func_150898_a(block)));
        TileEntity tile = host.world.func_175625_s(pos);
        EnumFacing face = side.func_176734_d();
        if (energy > 0) {
            tile.getCapability(CapabilityEnergy.ENERGY, face).receiveEnergy(energy, false);
        }
        if (fluid != null) {
            tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, face).fill(fluid, true);
        }
        IItemHandler handler = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, face);
        // Items fill slots 0, 1, and so on in argument order; the leftover from insertItem is
        // ignored, so a refused item goes unnoticed here.
        for (int slot = 0; slot < items.length; slot++) {
            handler.insertItem(slot, items[slot], false);
        }
        return tile;
    }

    private static void answers(Computer computer, String component, String method, Object... expected) {
        // The component.method label names the failing call in the assertion message.
        assertArrayEquals(expected, computer.call(component, method), component + "." + method);
    }

    @Test
    public void aComputerReachesEachMachineBesideItByItsComponentName() {
        host = Host.boot();
        player = host.player("Steve", new BlockPos(0, 64, -5));
        Computer computer = new Computer(host.world, COMPUTER);

        place(ModBlocks.speaker, EnumFacing.EAST, 0, null);
        TileEntity farm = place(ModBlocks.mushroomfarm, EnumFacing.NORTH, 5000, new FluidStack(FluidRegistry.WATER, 3000),
                new ItemStack(Blocks.field_150337_Q));
        // Light is set before any ticking because the farm's growth speed is worked out from it.
        host.world.setLight(farm.func_174877_v(), 11);
        place(ModBlocks.crossbreeder, EnumFacing.SOUTH, 20000, new FluidStack(ModFluids.NUTRIENT, 1500),
                GeneticsRecipes.getSample(GeneticsRecipes.getSpecies("apple")),
                GeneticsRecipes.getSample(GeneticsRecipes.getSpecies("wheat")));
        place(ModBlocks.watercistern, EnumFacing.UP, 0, new FluidStack(FluidRegistry.WATER, 1500));
        place(ModBlocks.industrialflywheel, EnumFacing.DOWN, 0, null);
        // Every number checked below covers exactly these 40 ticks.
        host.tick(40);

        assertArrayEquals(new Object[] { "Hello! Ask me for a status report, or the time." },
                computer.call("etech_speaker", "ask", "hello"));
        // A phrase the speaker does not know yields a single null result, not an error.
        assertArrayEquals(new Object[] { null }, computer.call("etech_speaker", "ask", "goodbye"));

        // Light 11 with dark level 7 and bright speed 25: 100 - 75 * 4 / 8 = 63 %. Forty ticks of
        // 20 RF and 5 mB grow 40 * 63 of the 200 * 100 a crop needs.
        answers(computer, "etech_mushroomfarm", "getLightLevel", 11);
        answers(computer, "etech_mushroomfarm", "getGrowthSpeed", 63);
        // 5000 - 40 x 20 = 4200 RF, and 3000 - 40 x 5 = 2800 mB.
        answers(computer, "etech_mushroomfarm", "getEnergyStored", 4200);
        answers(computer, "etech_mushroomfarm", "getWater", 2800);
        // 40 x 63 = 2520 of the 20 000 needed is 12.6 %, reported as 12.
        answers(computer, "etech_mushroomfarm", "getProgress", 12);

        // Apple and wheat cross at 25 %; forty of the 200 ticks at 50 RF and 5 mB each.
        answers(computer, "etech_crossbreeder", "getSuccessChance", 25);
        // 20 000 - 40 x 50 = 18 000 RF, 1500 - 40 x 5 = 1300 mB, and 40 of 200 ticks is 20 %.
        answers(computer, "etech_crossbreeder", "getEnergyStored", 18000);
        answers(computer, "etech_crossbreeder", "getNutrient", 1300);
        answers(computer, "etech_crossbreeder", "getProgress", 20);
        // No attempt has finished within 40 ticks, so the last result is none.
        answers(computer, "etech_crossbreeder", "getLastResult", "none");

        // Nothing beside the cistern takes water.
        answers(computer, "etech_watercistern", "getWaterLevel", 1500);
        answers(computer, "etech_watercistern", "getMaxWaterLevel", 16000);

        // A controller with no build round it.
        answers(computer, "etech_industrial_flywheel", "isFormed", false);
        answers(computer, "etech_industrial_flywheel", "getEnergyStored", 0);
        // Capacity is reported even with no structure formed, while an empty controller turns at 0
        // rpm.
        answers(computer, "etech_industrial_flywheel", "getMaxEnergyStored", 2500000);
        answers(computer, "etech_industrial_flywheel", "getRpm", 0);

        // A quarter-full kinetic flywheel turns at half its 30 000 rpm.
        place(ModBlocks.flywheel, EnumFacing.WEST, 0, null).getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH)
                .receiveEnergy(6250, false);
        answers(computer, "etech_flywheel", "getEnergyStored", 6250);
        answers(computer, "etech_flywheel", "getRpm", 15000);
    }
}
