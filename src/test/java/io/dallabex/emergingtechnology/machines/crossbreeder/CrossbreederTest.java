/*
 * Drives a crossbreeder through its UP-face capabilities and reads the outcome from its screen as
 * drawn for the player who opened it. place must run first in every test: it boots a new Host and
 * sets the fields that energy, samples and shows use. shows looks for a drawn line ending in the
 * given text. Tests that force the success chance to 0 or 100 put the shared config value back in
 * finally.
 */
package io.dallabex.emergingtechnology.machines.crossbreeder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModuleCrossbreeder;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

public class CrossbreederTest {

    private static final HydroponicsModuleCrossbreeder CONFIG = EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER;
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private Host host;
    private EntityPlayerMP player;
    private CrossbreederTileEntity tile;
    private IItemHandler pipe;
    private IFluidHandler tank;

    /** A crossbreeder placed by a player who opens its screen; pipe and tank are what automation sees. */
    private void place() {
        host = Host.boot();
        player = host.player("Steve", pos.func_177978_c().func_177978_c());
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.crossbreeder)));
        tile = (CrossbreederTileEntity) host.world.func_175625_s(pos);
        pipe = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        tank = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
        // Right-clicking opens the screen that shows later draws for this player.
        host.rightClick(player, pos, EnumFacing.UP);
    }

    private void energy(int amount) {
        tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(amount, false);
    }

    /** Puts samples of the two species in; true when both were taken. */
    private boolean samples(String first, String second) {
        // An empty leftover means the whole stack went in; && skips the second insert when the
        // first is refused.
        return pipe.insertItem(0, sample(first), false).func_190926_b()
                && pipe.insertItem(1, sample(second), false).func_190926_b();
    }

    private static ItemStack sample(String species) {
        return GeneticsRecipes.getSample(GeneticsRecipes.getSpecies(species));
    }

    private boolean shows(String text) {
        List<String> lines = host.draw(host.screen(player));
        // Only a line ending in a space and then the text counts, so the text has to follow
        // something such as a label on the same line.
        return lines.stream().anyMatch(l -> l.endsWith(" " + text));
    }

    @Test
    public void appleAndWheatGiveTomatoSeedsAtTheChanceAndLoseAParentOnFailure() {
        int chance = CONFIG.crossbreederSuccessChance;
        try {
            place();
            energy(20000);
            tank.fill(new FluidStack(ModFluids.NUTRIENT, 4000), true);
            assertTrue(pipe.insertItem(0, sample("apple"), false).func_190926_b());
            // A second apple is refused beside the first.
            assertEquals(1, pipe.insertItem(1, sample("apple"), false).func_190916_E());
            assertTrue(pipe.insertItem(1, sample("wheat"), false).func_190926_b());

            CONFIG.crossbreederSuccessChance = 100;
            // One tick lets the machine use the new chance before the screen is read, and 199 more
            // finish the 200-tick attempt.
            host.tick(1);
            assertTrue(shows("Success chance: 100%"));
            host.tick(199);
            assertTrue(shows("Success!"));
            assertSame(ModItems.tomatoseeds, pipe.extractItem(2, 64, false).func_77973_b());
            // A success uses up both parents.
            assertTrue(tile.itemHandler.getStackInSlot(0).func_190926_b() && tile.itemHandler.getStackInSlot(1).func_190926_b());

            CONFIG.crossbreederSuccessChance = 0;
            assertTrue(samples("apple", "wheat"));
            // The first attempt spent 200 x 50 = 10 000 of the 20 000 RF, so energy is topped up
            // before the second.
            energy(20000);
            host.tick(200);
            assertTrue(shows("Failed"));
            assertTrue(tile.itemHandler.getStackInSlot(2).func_190926_b());
            // A failure removes one parent, leaving a total of 1 across the two input slots.
            assertEquals(1, tile.itemHandler.getStackInSlot(0).func_190916_E() + tile.itemHandler.getStackInSlot(1).func_190916_E());
        } finally {
            CONFIG.crossbreederSuccessChance = chance;
        }
    }

    @Test
    public void aPairThatDoesNotCrossNeverStartsAndWaterIsRefused() {
        place();
        energy(20000);
        // fill returns 0 because the tank takes only nutrient.
        assertEquals(0, tank.fill(new FluidStack(FluidRegistry.WATER, 1000), true));
        tank.fill(new FluidStack(ModFluids.NUTRIENT, 1000), true);
        assertTrue(samples("apple", "melon"));
        host.tick(250);
        assertTrue(shows("These two will not cross"));
        // No energy was drawn and both samples remain, so a pair that cannot cross never starts an
        // attempt.
        assertEquals(20000, tile.energyHandler.getEnergyStored());
        assertEquals(2, tile.itemHandler.getStackInSlot(0).func_190916_E() + tile.itemHandler.getStackInSlot(1).func_190916_E());
        assertFalse(tile.isWorking());
    }

    @Test
    public void anAttemptWithoutEnergyWaitsKeepingProgressAndItsResultFades() {
        int chance = CONFIG.crossbreederSuccessChance;
        try {
            CONFIG.crossbreederSuccessChance = 100;
            place();
            energy(5000);
            tank.fill(new FluidStack(ModFluids.NUTRIENT, 4000), true);
            assertTrue(samples("wheat", "sugarcane"));
            // In 150 ticks the first 100 run at 50 RF each, using all 5000 RF, and the last 50
            // wait.
            host.tick(150);
            // 5000 RF pay for 100 ticks of 50; the nutrient of the ticks that waited stays.
            assertEquals(3500, tile.fluidHandler.getFluidAmount());
            // PROGRESS rises 5 per working tick, so 100 ticks give 500, and the attempt completes
            // at 1000 after exactly 100 more.
            assertEquals(500, tile.getField(EnumTileField.PROGRESS));
            energy(20000);
            host.tick(99);
            assertTrue(tile.itemHandler.getStackInSlot(2).func_190926_b());
            host.tick(1);
            // At chance 100, wheat and sugarcane give corn seeds.
            assertSame(ModItems.cornseeds, tile.itemHandler.getStackInSlot(2).func_77973_b());
            assertTrue(shows("Success!"));
            // A hundred ticks later the Success! line is gone, so the result message expires.
            host.tick(100);
            assertFalse(shows("Success!"));
        } finally {
            CONFIG.crossbreederSuccessChance = chance;
        }
    }
}
