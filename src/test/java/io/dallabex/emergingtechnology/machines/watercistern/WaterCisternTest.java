/*
 * Exercises the water cistern block in four ways: buckets clicked onto it, the water it pushes
 * into neighbouring tanks each tick, the fluid capability it offers per side, and the LEVEL state
 * that follows its fill, read on both the server and client worlds. boot must be called first,
 * because it creates the host and player that the other helpers use. tank and click then place
 * blocks and right-click with that player. The last test changes shared config values and restores
 * them in finally.
 */
package io.dallabex.emergingtechnology.machines.watercistern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModuleWaterCistern;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.machines.tank.TankTileEntity;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class WaterCisternTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private Host host;
    private EntityPlayerMP player;

    /**
     * Places a cistern at POS and returns its tile entity. The cast is needed because the world
     * hands back a plain TileEntity.
     */
    private WaterCisternTileEntity boot() {
        host = Host.boot();
        player = host.player("Steve", POS.func_177978_c().func_177978_c());
        host.place(player, POS, new ItemStack(Item.func_150898_a(ModBlocks.watercistern)));
        return (WaterCisternTileEntity) host.world.func_175625_s(POS);
    }

    private TankTileEntity tank(BlockPos pos) {
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.tank)));
        return (TankTileEntity) host.world.func_175625_s(pos);
    }

    /**
     * Reads LEVEL from the state that func_185899_b returns for POS in the given world. This lets
     * the same check run against both host.world and host.client.
     */
    private int level(World world) {
        return world.func_180495_p(POS).func_185899_b(world, POS).func_177229_b(WaterCistern.LEVEL);
    }

    /**
     * Gives the player and host.twin(player) each a separate stack from func_77946_l in the main
     * hand, then right-clicks the cistern's top as the player. A null item gives an empty hand.
     */
    private void click(Item held) {
        ItemStack stack = held == null ? ItemStack.field_190927_a : new ItemStack(held);
        for (EntityPlayer p : Arrays.asList(player, host.twin(player))) {
            p.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
        }
        host.rightClick(player, POS, EnumFacing.UP);
    }

    @Test
    public void bucketsFillAndEmptyItAndItFeedsATankBelow() {
        WaterCisternTileEntity cistern = boot();
        TankTileEntity below = tank(POS.func_177977_b());

        // 1000 mB is one sixteenth of the 16000 capacity, which still rounds up to level 1.
        click(Items.field_151131_as);
        assertEquals(1000, cistern.getWater());
        assertEquals(Items.field_151133_ar, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        assertEquals(1, level(host.client));

        // A second click, holding the item the first click left, takes the 1000 mB back out, and
        // the level drops to 0.
        host.rightClick(player, POS, EnumFacing.UP);
        assertEquals(0, cistern.getWater());
        assertEquals(Items.field_151131_as, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        assertEquals(0, level(host.world));

        // This click refills the cistern to 1000 mB. The empty-hand click that follows only
        // reports the amount, with a space as the thousands separator.
        host.rightClick(player, POS, EnumFacing.UP);
        click(null);
        assertEquals(Arrays.asList("Water: 1 000 / 16 000 mB"), host.messages(player));

        // Three ticks at 100 mB each move 300 mB into the tank below, leaving 1000 - 300 = 700.
        host.tick(3);
        assertEquals(700, cistern.getWater());
        assertEquals(300, below.fluidHandler.getFluidAmount());
    }

    @Test
    public void aLavaBucketIsRefusedSoNoLavaIsFedOnAsWater() {
        WaterCisternTileEntity cistern = boot();
        TankTileEntity below = tank(POS.func_177977_b());
        // The click is refused, so nothing enters the cistern. After a tick the tank below is
        // still empty, and the player keeps the item.
        click(Items.field_151129_at);
        host.tick(1);
        assertEquals(0, cistern.getWater());
        assertEquals(0, below.fluidHandler.getFluidAmount());
        assertEquals(Items.field_151129_at, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
    }

    @Test
    public void feedsDownAndSidewaysAtTheRateEachButNeverUpNorIntoCisterns() {
        WaterCisternTileEntity cistern = boot();
        TankTileEntity below = tank(POS.func_177977_b());
        TankTileEntity north = tank(POS.func_177978_c());
        TankTileEntity above = tank(POS.func_177984_a());
        host.place(player, POS.func_177974_f(), new ItemStack(Item.func_150898_a(ModBlocks.watercistern)));
        WaterCisternTileEntity east = (WaterCisternTileEntity) host.world.func_175625_s(POS.func_177974_f());
        // In one tick the cistern gives the rate of 100 mB to each neighbour that takes fluid,
        // here the tank below and the one at func_177978_c: 1000 - 2 * 100 = 800. The tank above
        // and the cistern at func_177974_f get nothing.
        cistern.fluidHandler.fill(new FluidStack(FluidRegistry.WATER, 1000), true);

        host.tick(1);
        assertEquals(800, cistern.getWater());
        assertEquals(Arrays.asList(100, 100, 0, 0),
                Arrays.asList(below.fluidHandler.getFluidAmount(), north.fluidHandler.getFluidAmount(), above.fluidHandler.getFluidAmount(), east.getWater()));
        // No fluid handler is offered on the top face, so hasCapability and getCapability agree,
        // giving false and null.
        assertFalse(cistern.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
        assertNull(cistern.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
    }

    @Test
    public void levelRoundsUpInQuartersAndSmallConfigValuesAreRaised() {
        HydroponicsModuleWaterCistern config = EmergingTechnologyConfig.HYDROPONICS_MODULE.WATERCISTERN;
        int capacity = config.waterCisternCapacity;
        int rate = config.waterCisternTransferRate;
        try {
            WaterCisternTileEntity cistern = boot();
            // Each step is a fill (positive) or a drain (negative) followed by the expected level
            // on both worlds. With 16000 mB the quarters are 4000 each, and the level rounds up: 1
            // mB gives 1; 4001 gives 2; 16000 gives 4; draining 15999 leaves 1 mB at level 1;
            // draining the last 1 gives 0.
            int[][] steps = {{1, 1}, {4000, 2}, {11999, 4}, {-15999, 1}, {-1, 0}};
            for (int[] step : steps) {
                if (step[0] > 0) {
                    cistern.fluidHandler.fill(new FluidStack(FluidRegistry.WATER, step[0]), true);
                } else {
                    cistern.fluidHandler.drain(-step[0], true);
                }
                assertEquals(step[1], level(host.world));
                assertEquals(step[1], level(host.client));
            }

            // A new cistern placed with these values reports a capacity of 1000 rather than 10. A
            // rate of 0 still moves 1 mB per tick, so two ticks leave 2 mB in the tank below.
            config.waterCisternCapacity = 10;
            config.waterCisternTransferRate = 0;
            host.place(player, POS.func_177974_f(), new ItemStack(Item.func_150898_a(ModBlocks.watercistern)));
            WaterCisternTileEntity small = (WaterCisternTileEntity) host.world.func_175625_s(POS.func_177974_f());
            assertEquals(1000, small.getCapacity());
            TankTileEntity below = tank(POS.func_177974_f().func_177977_b());
            small.fluidHandler.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
            host.tick(2);
            assertEquals(2, below.fluidHandler.getFluidAmount());
        } finally {
            config.waterCisternCapacity = capacity;
            config.waterCisternTransferRate = rate;
        }
    }
}
