/*
 * Tests the smart sorter. boot starts a world and a player, places a sorter at POS and returns its
 * north-side item handler for inserts; sorter places more sorters with a chosen player yaw;
 * clickFilter sends a click to one filter slot through the open container; contents lists the
 * non-empty buffer stacks as text. The tests check that filtered items go to their side and the
 * rest to a side without filters, that moving is limited per operation, and how filter slots
 * answer clicks and shift-clicks. host and player are set by boot, so each test calls it first.
 */
package io.dallabex.emergingtechnology.machines.sorter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class SorterTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final Item STONE = Item.func_150898_a(Blocks.field_150348_b);
    private static final Item DIRT = Item.func_150898_a(Blocks.field_150346_d);

    private Host host;
    private EntityPlayerMP player;

    /** A sorter facing north (toward the player) and its front, open for a pipe. */
    private IItemHandler boot() {
        host = Host.boot();
        player = host.player("Steve", POS.func_177978_c().func_177978_c());
        return sorter(POS, 0).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
    }

    /** Places a sorter with the player looking along yaw, so it faces the other way. */
    private SorterTileEntity sorter(BlockPos pos, float yaw) {
        player.field_70177_z = yaw;
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.smartsorter)));
        return (SorterTileEntity) host.world.func_175625_s(pos);
    }

    /** A click on the filter slot of side with the cursor (or a hotbar key), through the open container. */
    private void clickFilter(EnumFacing side, int index, ClickType type, int button) {
        // The container index is 9 plus the filter slot, so filter slots follow the first nine
        // container slots.
        player.field_71070_bA.func_184996_a(9 + SorterTileEntity.getFilterSlot(side, index), button, type, player);
    }

    private static String contents(SorterTileEntity sorter) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < SorterTileEntity.BUFFER_SLOTS; i++) {
            ItemStack stack = sorter.itemHandler.getStackInSlot(i);
            if (!stack.func_190926_b()) {
                out.add(stack.toString());
            }
        }
        // The list prints as "[a, b]", the form the assertions compare against.
        return out.toString();
    }

    @Test
    public void filteredItemsGoToTheirSideAndTheRestToAnUnfilteredSide() {
        IItemHandler front = boot();
        SorterTileEntity east = sorter(POS.func_177974_f(), 270);
        SorterTileEntity west = sorter(POS.func_177972_a(EnumFacing.WEST), 90);
        SorterTileEntity north = sorter(POS.func_177978_c(), 180);
        host.rightClick(player, POS, EnumFacing.UP);

        player.field_71071_by.func_70437_b(new ItemStack(STONE, 5));
        clickFilter(EnumFacing.EAST, 0, ClickType.PICKUP, 0);
        // Clicking the filter with 5 stone on the cursor leaves all 5 there, so the filter copies
        // the item and takes nothing.
        assertEquals(5, player.field_71071_by.func_70445_o().func_190916_E());

        front.insertItem(0, new ItemStack(STONE, 3), false);
        front.insertItem(1, new ItemStack(DIRT, 4), false);
        host.tick(10);
        assertEquals("[3xtile.stone@0]", contents(east));
        assertEquals("[4xtile.dirt@0]", contents(west));
        // Stone goes east, where its filter is, and dirt to west, a side without a filter.
        assertEquals("[]", contents(north));

        List<String> drawn = host.draw(host.screen(player));
        // Each expected line is position, colour and text, and must appear whole in the drawn
        // lines.
        for (String line : new String[] {"203,39 #828282 Back", "203,57 #404040 Left", "203,75 #404040 Right",
                "261,75 #E6EBF2 Rest", "203,93 #828282 Up", "184,53 #FFFFFF [Smart Sorter x1]",
                "247,53 #FFFFFF [Stone x1]"}) {
            assertTrue(drawn.contains(line), line + " in " + drawn);
        }
        // Drawing with the cursor at 210, 60 adds the line naming the block that side gives to.
        assertTrue(host.draw(host.screen(player), 210, 60).toString().contains("Gives to: Smart Sorter"));
    }

    @Test
    public void matchingFiltersWinOverOpenSidesWithinABudgetPerOperation() {
        IItemHandler front = boot();
        SorterTileEntity sorter = (SorterTileEntity) host.world.func_175625_s(POS);
        SorterTileEntity east = sorter(POS.func_177974_f(), 270);
        SorterTileEntity west = sorter(POS.func_177972_a(EnumFacing.WEST), 90);
        SorterTileEntity south = sorter(POS.func_177968_d(), 0);
        // Filters are written straight into filterHandler, with no screen involved.
        sorter.filterHandler.setStackInSlot(SorterTileEntity.getFilterSlot(EnumFacing.EAST, 2), new ItemStack(STONE));
        // The west filter holds damage value 1, while the dye inserted below has 4, so that dye
        // does not match it.
        sorter.filterHandler.setStackInSlot(SorterTileEntity.getFilterSlot(EnumFacing.WEST, 0),
                new ItemStack(Items.field_151100_aR, 1, 1));

        front.insertItem(0, new ItemStack(STONE, 20), false);
        front.insertItem(1, new ItemStack(DIRT, 4), false);
        front.insertItem(2, new ItemStack(Items.field_151100_aR, 2, 4), false);
        host.tick(10);
        // After 10 ticks only 8 of the 20 stone have moved, so each operation moves a limited
        // amount.
        assertEquals("[8xtile.stone@0]", contents(east));
        host.tick(30);
        assertEquals("[20xtile.stone@0]", contents(east));
        // Dirt and the dye with damage value 4 match no filter and go south, the side with none.
        assertEquals("[4xtile.dirt@0, 2xitem.dyePowder@4]", contents(south));
        // Stripping the sorter's brackets means the result is "[]" only when both west and the
        // sorter's own buffer are empty.
        assertEquals("[]", contents(west) + contents(sorter).replace("[", "").replace("]", ""));
    }

    @Test
    public void filterClicksCopyClearOrTakeAHotbarItemAndShiftClicksSkipFilters() {
        boot();
        SorterTileEntity sorter = (SorterTileEntity) host.world.func_175625_s(POS);
        host.rightClick(player, POS, EnumFacing.UP);
        Container open = player.field_71070_bA;
        player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151100_aR, 3, 1));
        player.field_71071_by.func_70299_a(1, new ItemStack(DIRT, 10));
        int slot = SorterTileEntity.getFilterSlot(EnumFacing.SOUTH, 1);

        clickFilter(EnumFacing.SOUTH, 1, ClickType.SWAP, 0);
        // SWAP with hotbar button 0 puts one dye in the filter, and the hotbar keeps all 3.
        assertEquals("1xitem.dyePowder@1", sorter.filterHandler.getStackInSlot(slot).toString());
        assertEquals(3, player.field_71071_by.func_70301_a(0).func_190916_E());
        clickFilter(EnumFacing.SOUTH, 1, ClickType.QUICK_MOVE, 0);
        // Shift-clicking a filter slot leaves it as it was.
        assertEquals(1, sorter.filterHandler.getStackInSlot(slot).func_190916_E());
        clickFilter(EnumFacing.SOUTH, 1, ClickType.PICKUP, 0);
        // PICKUP with an empty cursor clears the filter.
        assertTrue(sorter.filterHandler.getStackInSlot(slot).func_190926_b());

        // Worked: 9 + 18 + 27 = 54 is hotbar slot 0, so 55 is hotbar slot 1, which holds the 10
        // dirt; it lands in the buffer and every filter stays empty.
        open.func_82846_b(player, 9 + 18 + 27 + 1);
        assertEquals("[10xtile.dirt@0]", contents(sorter));
        for (int i = 0; i < SorterTileEntity.FILTER_SLOTS; i++) {
            assertTrue(sorter.filterHandler.getStackInSlot(i).func_190926_b());
        }
    }
}
