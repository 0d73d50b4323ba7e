/*
 * Tests the flywheel multiblock end to end through Host. build places every position of the 3x3x3
 * cube around CENTRE through a player, leaves CENTRE empty when rotor is false, puts a mushroom
 * farm next to the output port and returns the controller's tile entity. The tests then tick the
 * world and check forming, the screen text, energy passing from the input port through the
 * controller to the farm, the stop after a block is swapped, and the particle outline. build
 * assigns host and player, so port and screen only work after build has run.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;

import standin.Host;

public class IndustrialFlywheelTest {

    // The controller faces north, toward the player; the rotor is behind it. Both ports sit beside
    // the controller and face north too.
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * CENTRE, IN and OUT are all derived from POS, so moving POS moves the whole layout with it.
     */
    private static final BlockPos CENTRE = POS.func_177968_d();
    private static final BlockPos IN = POS.func_177974_f();
    private static final BlockPos OUT = POS.func_177972_a(EnumFacing.WEST);

    /**
     * Set by build rather than at construction, so each test boots its own world when it calls
     * build.
     */
    private Host host;
    private EntityPlayerMP player;

    /** Places the 3x3x3 build as a player would: glass on top, casing elsewhere, a farm before the output. */
    private IndustrialFlywheelTileEntity build(boolean rotor) {
        host = Host.boot();
        player = host.player("Steve", POS.func_177978_c().func_177978_c().func_177978_c());
        // Loops y, x and z over -1..1 for 27 positions, and the loop order is the order the blocks
        // are placed in.
        for (int y = -1; y <= 1; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos p = CENTRE.func_177982_a(x, y, z);
                    // The position checks come before the layer check, so a named position on the
                    // y == 1 layer still gets its own block instead of glass; CENTRE gets the
                    // rotor, or null when rotor is false.
                    Block block = p.equals(CENTRE) ? (rotor ? ModBlocks.industrialflywheelrotor : null)
                            : p.equals(POS) ? ModBlocks.industrialflywheel
                            : p.equals(IN) ? ModBlocks.industrialflywheelinput
                            : p.equals(OUT) ? ModBlocks.industrialflywheeloutput
                            : y == 1 ? Blocks.field_150359_w : ModBlocks.industrialflywheelcasing;
                    // A null block leaves CENTRE empty, which is how the dust test starts with the
                    // rotor missing.
                    if (block != null) {
                        host.place(player, p, new ItemStack(Item.func_150898_a(block)));
                    }
                }
            }
        }
        // The farm sits next to the output so the test can read from its storage what the output
        // passed on.
        host.place(player, OUT.func_177978_c(), new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        // The cast assumes that placing the controller block put an IndustrialFlywheelTileEntity
        // at POS; any other tile type throws ClassCastException here.
        return (IndustrialFlywheelTileEntity) host.world.func_175625_s(POS);
    }

    private IEnergyStorage port(BlockPos port) {
        // Ports are asked from their NORTH side, the side the layout comment says they face.
        return host.world.func_175625_s(port).getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
    }

    private String screen() {
        // Joins the drawn lines so contains can search across all of them and a failure can print
        // the whole screen.
        return String.join("\n", host.draw(host.screen(player)));
    }

    @Test
    public void fullBuildFormsTakesAndGivesThroughItsPortsAndStopsWhenBroken() {
        IndustrialFlywheelTileEntity controller = build(true);
        IEnergyStorage farm = host.world.func_175625_s(OUT.func_177978_c()).getCapability(CapabilityEnergy.ENERGY, EnumFacing.SOUTH);
        // One tick lets the controller check the build before isFormed is read.
        host.tick(1);
        assertTrue(controller.isFormed());
        // The casing walls are opaque full cubes, as the ports are.
        IBlockState casing = host.world.func_180495_p(CENTRE.func_177977_b());
        assertTrue(casing.func_177230_c().func_149662_c(casing) && casing.func_177230_c().func_149686_d(casing));
        host.rightClick(player, POS, EnumFacing.NORTH);
        // The status reaches the client copy with the next sync, within 10 ticks.
        host.tick(10);
        assertTrue(screen().contains("#5FE07A Formed, with 1 input"), screen());

        IEnergyStorage input = port(IN);
        // The first call takes 25000 of the 30000 offered and the second takes nothing, so 25000
        // is all the input takes while the controller holds that much.
        assertEquals(25000, input.receiveEnergy(30000, false));
        assertEquals(0, input.receiveEnergy(30000, false));
        host.tick(1);
        // Worked: of the 25000 taken, one tick moved 10000 into the farm, leaving 25000 - 10000 =
        // 15000 in the controller.
        assertEquals(10000, farm.getEnergyStored());
        assertEquals(15000, controller.getEnergy());
        // A simulated extract only checks that the output still offers energy and removes nothing.
        assertTrue(port(OUT).extractEnergy(1000, true) > 0);

        // Putting a different block into one position of the cube breaks the build; the screen
        // then names that position.
        host.world.func_175656_a(CENTRE.func_177982_a(1, 1, 1), Blocks.field_150348_b.func_176223_P());
        host.tick(30);
        assertTrue(screen().contains("#FFB000 Wrong block at 1, 65, 2"), screen());
        // Once broken, both ports refuse to move energy even though the controller still held
        // energy before the break.
        assertEquals(0, input.receiveEnergy(30000, false));
        assertEquals(0, port(OUT).extractEnergy(1000, true));
    }

    @Test
    public void dustShowsOnlyWhenTheBuildBecomesComplete() {
        IndustrialFlywheelTileEntity controller = build(false);
        host.tick(1);
        // Without a rotor the build is not formed, the status names the gap, no dust is drawn and
        // the input takes nothing.
        assertEquals("No rotor in the middle", controller.getStatusText().func_150260_c());
        assertEquals(0, host.world.particles.size());
        assertEquals(0, port(IN).receiveEnergy(100, false));

        // Placing the rotor completes the cube, and the 20 ticks that follow let the controller
        // notice it.
        host.place(player, CENTRE, new ItemStack(Item.func_150898_a(ModBlocks.industrialflywheelrotor)));
        host.tick(20);
        // Twelve edges of 3.12 blocks round the build, 13 points each, on the server only.
        assertTrue(controller.isFormed());
        // Worked: 12 edges times 13 points gives 156.
        assertEquals(156, host.world.particles.size());
        // The two corners differ by 3.12 on each axis, the edge length given above: -1.06 + 3.12 =
        // 2.06 and 62.94 + 3.12 = 66.06.
        assertTrue(host.world.particles.contains("REDSTONE -1.06 62.94 -0.06 x2"));
        assertTrue(host.world.particles.contains("REDSTONE 2.06 66.06 3.06 x2"));
        assertEquals(0, host.client.particles.size());
        host.tick(40);
        // Forty more ticks add no points, so the outline is drawn once, when the build becomes
        // complete, and not on every tick.
        assertEquals(156, host.world.particles.size());
    }
}
