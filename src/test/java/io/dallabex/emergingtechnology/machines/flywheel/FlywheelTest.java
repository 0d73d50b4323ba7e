/*
 * Runs a kinetic flywheel in a booted Host. wheel places it at POS, optionally with mushroom farms
 * beside and in front of it, and returns the server tile; host.client gives the client copy, whose
 * animator state follows the charge. The tests cover which face takes energy and how stored energy
 * is pushed into a neighbouring machine. They also check drag taken every 20 ticks, the screen's
 * rates and speed, and the client spin states. The last test changes the shared spin-down config
 * and restores it in finally.
 */
package io.dallabex.emergingtechnology.machines.flywheel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.electrics.ElectricsModuleFlywheel;
import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;

import standin.Host;

public class FlywheelTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private Host host;
    private EntityPlayerMP player;

    /** A wheel at POS facing north (toward the player), optionally mushroom farms east and in front of it. */
    private FlywheelTileEntity wheel(boolean farm) {
        host = Host.boot();
        player = host.player("Steve", POS.func_177978_c().func_177978_c());
        host.place(player, POS, new ItemStack(Item.func_150898_a(ModBlocks.flywheel)));
        if (farm) {
            host.place(player, POS.func_177974_f(), new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
            host.place(player, POS.func_177978_c(), new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        }
        return (FlywheelTileEntity) host.world.func_175625_s(POS);
    }

    private static IEnergyStorage energy(FlywheelTileEntity tile, EnumFacing face) {
        return tile.getCapability(CapabilityEnergy.ENERGY, face);
    }

    @Test
    public void frontFedWheelFeedsAMachineSpinsDownAndShowsItsScreen() {
        FlywheelTileEntity wheel = wheel(true);
        IEnergyStorage farm = host.world.func_175625_s(POS.func_177974_f()).getCapability(CapabilityEnergy.ENERGY, EnumFacing.WEST);
        // Every face except NORTH, the front toward the player, refuses energy.
        for (EnumFacing face : EnumFacing.values()) {
            if (face != EnumFacing.NORTH) {
                assertEquals(0, energy(wheel, face).receiveEnergy(100, false), face.toString());
            }
        }
        host.rightClick(player, POS, EnumFacing.UP);

        IEnergyStorage front = energy(wheel, EnumFacing.NORTH);
        // A single call takes 10 000 of the 20 000 offered.
        assertEquals(10000, front.receiveEnergy(20000, false));
        host.tick(1);
        // Within one tick the wheel pushes all 10 000 into the east farm and is left empty.
        assertEquals(10000, farm.getEnergyStored());
        assertEquals(0, wheel.getEnergy());
        // Nothing goes back out of the front.
        assertEquals(0, host.world.func_175625_s(POS.func_177978_c())
                .getCapability(CapabilityEnergy.ENERGY, EnumFacing.SOUTH).getEnergyStored());
        // The farm is full now, so the wheel keeps what it takes in.
        for (int i = 0; i < 3; i++) {
            // With the farm full, three inserts of 10 000 fill the wheel to its 25 000 capacity
            // and the rest is refused.
            front.receiveEnergy(10000, false);
            host.tick(1);
        }
        host.tick(6);
        assertEquals(25000, wheel.getEnergy());
        String screen = String.join("\n", host.draw(host.screen(player)));
        // 10 000 + 25 000 = 35 000 RF in and 10 000 out over these ten ticks read as +3500 and
        // -1000 RF/t.
        assertTrue(screen.contains("Input") && screen.contains("+3500RF/t"), screen);
        assertTrue(screen.contains("Output") && screen.contains("-1000RF/t"), screen);
        assertTrue(screen.contains("Speed: 30 000 rpm"), screen);

        host.tick(9);
        assertEquals(25000, wheel.getEnergy());
        host.tick(1);
        // The twentieth tick takes 125, which is 5 per mille of the 25 000 stored.
        assertEquals(24875, wheel.getEnergy());
        // Drag of 125 per 20 ticks is the only output left.
        assertTrue(String.join("\n", host.draw(host.screen(player))).contains("-6RF/t"));

        // The client copy has the server's energy and shows the full-speed state.
        FlywheelTileEntity copy = (FlywheelTileEntity) host.client.func_175625_s(POS);
        assertEquals(24875, copy.getEnergy());
        assertEquals("fast", copy.getAnimator().currentState());
    }

    @Test
    public void clientSpinStateFollowsChargeWithHysteresis() {
        FlywheelTileEntity wheel = wheel(false);
        FlywheelTileEntity copy = (FlywheelTileEntity) host.client.func_175625_s(POS);
        IEnergyStorage front = energy(wheel, EnumFacing.NORTH);
        assertEquals("default", copy.getAnimator().currentState());
        // A quarter full is half speed: straight from still to medium.
        front.receiveEnergy(6250, false);
        assertEquals("medium", copy.getAnimator().currentState());
        // Speed 0.47 is below the 0.5 boundary but inside the band: no change.
        wheel.energyHandler.dissipate(625);
        assertEquals("medium", copy.getAnimator().currentState());
        // At 5000 of 25 000 the speed is about 0.45, now far enough below 0.5 to drop to slow.
        wheel.energyHandler.dissipate(625);
        assertEquals("slow", copy.getAnimator().currentState());
        front.receiveEnergy(1250, false);
        // Back at 6250 the speed is exactly 0.5, but the state stays slow, so rising needs more
        // than reaching the boundary.
        assertEquals("slow", copy.getAnimator().currentState());
        // Two states ahead jumps at once.
        front.receiveEnergy(10000, false);
        front.receiveEnergy(10000, false);
        // The second insert stops at the 25 000 capacity, which is speed 1.
        assertEquals("fast", copy.getAnimator().currentState());
        wheel.energyHandler.dissipate(25000);
        assertEquals("default", copy.getAnimator().currentState());
    }

    @Test
    public void spinDownTakesAtLeastOneAndNothingWhenSetToZero() {
        ElectricsModuleFlywheel config = EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL;
        int perMille = config.flywheelSpinDownPerMille;
        try {
            FlywheelTileEntity wheel = wheel(false);
            energy(wheel, EnumFacing.NORTH).receiveEnergy(100, false);
            host.tick(20);
            // 5 per mille of 100 is 0.5, which would round to nothing, yet 1 RF is still taken.
            assertEquals(99, wheel.getEnergy());
            config.flywheelSpinDownPerMille = 0;
            host.tick(20);
            assertEquals(99, wheel.getEnergy());
            assertEquals(0, wheel.getTotalOutput());
        } finally {
            config.flywheelSpinDownPerMille = perMille;
        }
    }
}
