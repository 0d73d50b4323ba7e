/*
 * Builds the sorter's container, which adds nine buffer slots, then FILTERS_PER_SIDE filter slots
 * for each side in EnumFacing.field_82609_l, then the 36 player slots, all over a
 * CombinedInvWrapper of the tile's item and filter handlers. getOutputRows turns the tile's facing
 * into five ordered output rows, and getRow decides whether a side's filters sit on a row or
 * off-screen. Filter slots are ghost slots: clicks and shift-clicks on them are intercepted so
 * they only ever hold a one-item copy made by setGhost, while every other slot takes the normal
 * container path. The id ranges used by isFilterSlot and func_82846_b assume slots are added in
 * exactly this order.
 */
package io.dallabex.emergingtechnology.machines.sorter;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class SorterContainer extends MachineContainer {

	public static final int BUFFER_X = 8;
	public static final int ROW_Y = 18;
	public static final int ICON_X = 64;
	public static final int LABEL_X = 83;

	public static final int FILTER_X = 127;

	public static final int INVENTORY_Y = 124;
	public static final int HOTBAR_Y = 182;

	public static final int OUTPUT_ROWS = 5;
	
	/**
	 * Off-screen coordinate for filter slots of sides that have no row, so those slots still exist
	 * and keep the slot ids contiguous.
	 */
	private static final int HIDDEN = -2000;
	/**
	 * Filter ids start right after the buffer range, and player ids start right after the filters.
	 */
	private static final int FILTER_START = SorterTileEntity.BUFFER_SLOTS;
	private static final int FILTER_END = FILTER_START + SorterTileEntity.FILTER_SLOTS;
	private static final int PLAYER_START = FILTER_END;

	public SorterContainer(InventoryPlayer player, SorterTileEntity tileEntity) {
		super(tileEntity, player, new SorterInventory(tileEntity), FILTER_END, SorterTileEntity.BUFFER_SLOTS);
	}

	/**
	 * The GUI reuses this order, so its labels line up with the filter rows. With input on the Y
	 * axis, row 0 is input.func_176734_d() and the four horizontals follow in a fixed order.
	 * Otherwise row 0 is back, then back.func_176735_f() and back.func_176746_e(), then UP and
	 * DOWN.
	 */
	public static EnumFacing[] getOutputRows(EnumFacing input) {

		if (input.func_176740_k() == EnumFacing.Axis.Y)
			return new EnumFacing[] { input.func_176734_d(), EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST };

		EnumFacing back = input.func_176734_d();
		return new EnumFacing[] { back, back.func_176735_f(), back.func_176746_e(), EnumFacing.UP, EnumFacing.DOWN };
	}

	/**
	 * A side that is not among the five rows gives -1, and addMachineSlots then hides its filter
	 * slots.
	 */
	public static int getRow(EnumFacing side, EnumFacing input) {

		EnumFacing[] rows = getOutputRows(input);
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] == side) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public void addMachineSlots(IItemHandler handler) {

		// SorterInventory carries the facing captured when it was built; NORTH is used only for
		// any other handler.
		EnumFacing input = (handler instanceof SorterInventory) ? ((SorterInventory) handler).input : EnumFacing.NORTH;

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				// Buffer slot n goes at column n % 3 and row n / 3, so slot 4 lands at (26, 36).
				this.func_75146_a(new SlotItemHandler(handler, row * 3 + column, BUFFER_X + column * 18, ROW_Y + row * 18));
			}
		}

		for (EnumFacing side : EnumFacing.field_82609_l) {

			int row = getRow(side, input);
			for (int k = 0; k < SorterTileEntity.FILTERS_PER_SIDE; k++) {
				// The index is offset by FILTER_START so that it points past the item handler
				// inside the combined wrapper.
				int index = FILTER_START + SorterTileEntity.getFilterSlot(side, k);
				if (row < 0) {
					this.func_75146_a(new GhostSlot(handler, index, HIDDEN, HIDDEN, true));
				} else {
					// Filter k on row r is placed at (127 + 18k, 18 + 18r), so row 2 with k = 1
					// gives (145, 54).
					this.func_75146_a(new GhostSlot(handler, index, FILTER_X + k * 18, ROW_Y + row * 18, false));
				}
			}
		}
	}

	@Override
	public void addPlayerSlots(InventoryPlayer player) {

		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				// Main inventory indices 9–35 fill three rows from y 124, and hotbar indices 0–8
				// follow at y 182.
				this.func_75146_a(new Slot(player, x + y * 9 + 9, BUFFER_X + x * 18, INVENTORY_Y + y * 18));
			}
		}

		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(player, x, BUFFER_X + x * 18, HOTBAR_Y));
		}
	}

	public static boolean isFilterSlot(int slotId) {
		return slotId >= FILTER_START && slotId < FILTER_END;
	}

	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {

		// Filter slots never reach super. PICKUP copies the carried stack, and SWAP with dragType
		// 0–8 copies that player inventory index. Any other click type does nothing, and the
		// result is always empty, so no real item moves.
		if (!isFilterSlot(slotId)) {
			return super.func_184996_a(slotId, dragType, clickType, player);
		}

		Slot slot = this.field_75151_b.get(slotId);

		if (clickType == ClickType.PICKUP) {
			setGhost(slot, player.field_71071_by.func_70445_o());
		} else if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9) {
			setGhost(slot, player.field_71071_by.func_70301_a(dragType));
		}

		return ItemStack.field_190927_a;
	}

	// Filter slots hold a single-item copy of the source stack; the source itself is left untouched.
	private void setGhost(Slot slot, ItemStack source) {

		// An empty source clears the filter, so clicking with nothing carried removes it.
		if (source.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
			return;
		}

		// Meta becomes 0 when source.func_77984_f() is true and otherwise keeps
		// source.func_77960_j(). Only the item, a count of 1 and the meta reach the new stack, so
		// no NBT is copied.
		int meta = source.func_77984_f() ? 0 : source.func_77960_j();
		slot.func_75215_d(new ItemStack(source.func_77973_b(), 1, meta));
	}

	@Override
	public boolean func_94531_b(Slot slot) {
		// Both overrides reject every GhostSlot before super is consulted.
		return !(slot instanceof GhostSlot) && super.func_94531_b(slot);
	}

	@Override
	public boolean func_94530_a(ItemStack stack, Slot slot) {
		return !(slot instanceof GhostSlot) && super.func_94530_a(stack, slot);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {

		// Shift-clicking a filter slot transfers nothing.
		if (isFilterSlot(index)) {
			return ItemStack.field_190927_a;
		}

		Slot slot = this.field_75151_b.get(index);

		if (slot == null || !slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack original = stack.func_77946_l();

		// Buffer stacks merge into the 36 player slots with the true flag, and player stacks merge
		// into the buffer range with false. Empty is returned when the merge fails.
		if (index < FILTER_START) {
			if (!this.func_75135_a(stack, PLAYER_START, PLAYER_START + 36, true)) {
				return ItemStack.field_190927_a;
			}
		} else {
			if (!this.func_75135_a(stack, 0, FILTER_START, false)) {
				return ItemStack.field_190927_a;
			}
		}

		if (stack.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}

		// If no items left the slot, the result is empty; otherwise it is the copy taken before
		// the merge. For example, a stack of 64 with 40 merged leaves 24, so func_190901_a runs
		// and the copy of 64 is returned.
		if (stack.func_190916_E() == original.func_190916_E()) {
			return ItemStack.field_190927_a;
		}

		slot.func_190901_a(player, stack);
		return original;
	}

	/**
	 * Combines the item handler first and the filter handler second. It also records the facing,
	 * because addMachineSlots only receives an IItemHandler.
	 */
	private static class SorterInventory extends CombinedInvWrapper {

		private final EnumFacing input;

		SorterInventory(SorterTileEntity tileEntity) {
			super(tileEntity.itemHandler, tileEntity.filterHandler);
			this.input = tileEntity.getFacing();
		}
	}

	/**
	 * func_82869_a and func_75214_a both return false and func_75219_a returns 1, so the contents
	 * change only through setGhost. Hidden instances return false from the client-side
	 * func_111238_b.
	 */
	public static class GhostSlot extends SlotItemHandler {

		private final boolean hidden;

		public GhostSlot(IItemHandler handler, int index, int x, int y, boolean hidden) {
			super(handler, index, x, y);
			this.hidden = hidden;
		}

		@SideOnly(Side.CLIENT)
		public boolean func_111238_b() {
			return !hidden;
		}

		@Override
		public boolean func_82869_a(EntityPlayer player) {
			return false;
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}

		@Override
		public int func_75219_a() {
			return 1;
		}
	}
}
