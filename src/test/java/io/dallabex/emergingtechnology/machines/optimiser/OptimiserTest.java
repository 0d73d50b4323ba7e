/*
 * Checks that optimisers near a mushroom farm cut its costs. machine places a block and feeds it
 * energy, water and one item stack from the top side, farmEnergy reads the farm's stored energy,
 * and analyse sneak-clicks the farm with an analyzer and returns the chat messages. The first test
 * watches the boost disappear once an optimiser's water runs out; the second checks which items
 * count as cores, which optimisers count by position and range, and that the cut stops at 100%.
 * The helpers are static and take the Host and player, since each test boots its own.
 */
package io.dallabex.emergingtechnology.machines.optimiser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import standin.Host;

public class OptimiserTest {

    static final BlockPos FARM = new BlockPos(0, 64, 0);

    // Places a block and feeds it from above, as a hopper and pipes would; returns what the item
    // handler handed back.
    static ItemStack machine(Host host, EntityPlayerMP player, Item block, BlockPos pos, ItemStack items, int water) {
        host.place(player, pos, new ItemStack(block));
        TileEntity tile = host.world.func_175625_s(pos);
        // 10000 energy is offered and the amount actually taken is ignored.
        tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(10000, false);
        tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)
                .fill(new FluidStack(FluidRegistry.WATER, water), true);
        return tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, items, false);
    }

    static Item item(net.minecraft.block.Block block) {
        return Item.func_150898_a(block);
    }

    static int farmEnergy(Host host) {
        return host.world.func_175625_s(FARM).getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored();
    }

    static List<String> analyse(Host host, EntityPlayerMP player) {
        // Old messages are cleared so the returned list holds only this analysis.
        player.messages.clear();
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.analyzer));
        host.sneakClick(player, FARM, EnumFacing.UP);
        return host.messages(player);
    }

    @Test
    public void optimiserBoostsTheFarmBesideItUntilItsWaterRunsOut() {
        Host host = Host.boot();
        EntityPlayerMP player = host.player("Steve", FARM.func_177982_a(0, 0, -3));
        machine(host, player, item(ModBlocks.mushroomfarm), FARM, new ItemStack(Blocks.field_150337_Q), 8000);
        // Five diamonds, four cores each: 20 points, 100 mB of water at 15 a tick.
        machine(host, player, item(ModBlocks.optimiser), FARM.func_177974_f(), new ItemStack(Items.field_151045_i, 5), 100);
        host.tick(1);

        int before = farmEnergy(host);
        host.tick(3);
        // Worked: 3 * 16 is 20% below the 3 * 20 measured once the water is gone, so 20 points cut
        // 20 a tick to 16.
        assertEquals(3 * 16, before - farmEnergy(host));
        assertTrue(analyse(host, player).contains("Optimised: energy -20%, fluid -20%, gas -20%, time -20%"));

        // Worked: 100 mB at 15 a tick lasts 6 full ticks, and by now 14 ticks have passed.
        host.tick(10);
        before = farmEnergy(host);
        host.tick(3);
        assertEquals(3 * 20, before - farmEnergy(host));
        // Checks the joined text of the list, so no message may mention the boost.
        assertFalse(analyse(host, player).toString().contains("Optimised"));
    }

    @Test
    public void onlyCoresCountAndOnlyOptimisersInLineWithinRange() {
        // The range config is shared by every test, so it is saved here and restored in finally.
        int range = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.range;
        try {
            EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.range = 3;
            Host host = Host.boot();
            EntityPlayerMP player = host.player("Steve", FARM.func_177982_a(0, 0, -5));
            Item optimiser = item(ModBlocks.optimiser);
            machine(host, player, item(ModBlocks.mushroomfarm), FARM, new ItemStack(Blocks.field_150337_Q), 8000);
            // In reach: 1 diamond (4 points) beside, 2 redstone (1 each) two blocks west.
            machine(host, player, optimiser, FARM.func_177974_f(), new ItemStack(Items.field_151045_i), 1000);
            machine(host, player, optimiser, FARM.func_177982_a(-2, 0, 0), new ItemStack(Items.field_151137_ax, 2), 1000);
            // Out of reach: three blocks up, and off the line.
            machine(host, player, optimiser, FARM.func_177982_a(0, 3, 0), new ItemStack(Items.field_151045_i), 1000);
            machine(host, player, optimiser, FARM.func_177982_a(1, 0, 1), new ItemStack(Items.field_151045_i), 1000);
            // A block that is no core is handed back.
            ItemStack stone = new ItemStack(Blocks.field_150348_b);
            assertEquals(stone, machine(host, player, optimiser, FARM.func_177982_a(0, 0, 2), stone, 1000));
            host.tick(2);

            // Worked: the diamond beside gives 4 points and the two redstone give 1 each, 4 + 2 =
            // 6, so every cut is 6%.
            assertTrue(analyse(host, player).contains("Optimised: energy -6%, fluid -6%, gas -6%, time -6%"));

            // 64 diamonds are 256 points, but no cut goes past all of it.
            host.world.func_175625_s(FARM.func_177974_f()).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,
                    EnumFacing.UP).insertItem(0, new ItemStack(Items.field_151045_i, 63), false);
            // With 64 diamonds beside, 256 + 2 = 258 points, yet each cut reads 100%.
            host.tick(1);
            assertTrue(analyse(host, player).contains("Optimised: energy -100%, fluid -100%, gas -100%, time -100%"));
        } finally {
            EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.range = range;
        }
    }
}
