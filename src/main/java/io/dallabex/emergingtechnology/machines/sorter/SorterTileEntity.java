package io.dallabex.emergingtechnology.machines.sorter;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The sorter accepts items into a nine-slot buffer and sorts them on a tick
 * timer into the inventories on the other sides.
 * 
 * Transfers are plain item handler to item handler moves.
 */
public class SorterTileEntity extends MachineTileBase {

	public static final int BUFFER_SLOTS = 9;
	public static final int FILTERS_PER_SIDE = 3;
	/**
	 * Three filter slots per entry of EnumFacing.field_82609_l, laid out side by side through
	 * getFilterSlot.
	 */
	public static final int FILTER_SLOTS = FILTERS_PER_SIDE * EnumFacing.field_82609_l.length;

	public ItemStackHandler itemHandler = new ItemStackHandler(BUFFER_SLOTS) {

		@Override
		protected void onContentsChanged(int slot) {
			SorterTileEntity.this.func_70296_d();
		}
	};

	/**
	 * Filter slots hold the item type configured for that slot, so only a
	 * single item fits in a slot.
	 */
	public ItemStackHandler filterHandler = new ItemStackHandler(FILTER_SLOTS) {

		@Override
		protected void onContentsChanged(int slot) {
			SorterTileEntity.this.func_70296_d();
		}

		@Override
		public int getSlotLimit(int slot) {
			// A filter slot only records an item type, so one item is all it holds.
			return 1;
		}
	};

	/**
	 * Must stay above automationItemHandler. Field initialisers run in source order, and moving
	 * this below would hand that handler null.
	 */
	private final List<Integer> allBufferSlots = bufferSlotList();

	/**
	 * Automation exposure on the facing side: the buffer slots are given for
	 * insertion and no slots for extraction.
	 */
	public ItemStackHandler automationItemHandler =
			new AutomationItemStackHandler(itemHandler, allBufferSlots, Collections.emptyList());

	private int operationTick = 0;

	/**
	 * Round robin cursor so the first side getting an item isn't always the
	 * lowest numbered side when several match.
	 */
	private int roundRobin = 0;

	private static List<Integer> bufferSlotList() {
		List<Integer> slots = new ArrayList<>();
		for (int i = 0; i < BUFFER_SLOTS; i++) {
			slots.add(i);
		}
		return slots;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			// Only the facing side, or a null side, exposes the buffer. Neighbours on the output
			// sides get no item handler from the sorter.
			return facing == null || facing == getFacing();
		}

		return super.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			if (facing == null || facing == getFacing()) {
				return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.automationItemHandler);
			}

			return null;
		}

		return super.getCapability(capability, facing);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);

		if (compound.func_74764_b("Inventory")) {
			itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
		}

		if (compound.func_74764_b("Filters")) {
			filterHandler.deserializeNBT(compound.func_74775_l("Filters"));
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74782_a("Inventory", itemHandler.serializeNBT());
		compound.func_74782_a("Filters", filterHandler.serializeNBT());
		return compound;
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		// The update tag carries only the base class data. The Inventory and Filters tags are
		// written by func_189515_b in this class and are left out of it.
		return super.func_189515_b(new NBTTagCompound());
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.func_174877_v(), 1, func_189517_E_());
	}

	@Override
	public void cycle() {
		// With the config value at 20, sorting runs on every 20th call. A value of 1 or less sorts
		// on every call.
		operationTick++;

		// Sorting runs once every configured number of ticks.
		if (operationTick < EmergingTechnologyConfig.POLYMERS_MODULE.SORTER.sorterTicksPerOperation) {
			return;
		}

		operationTick = 0;
		sort();
	}

	private void sort() {
		// One budget is shared by every slot and side in this pass. A value of 0 or less moves
		// nothing.
		int budget = EmergingTechnologyConfig.POLYMERS_MODULE.SORTER.sorterItemsPerOperation;

		final EnumFacing input = getFacing();

		for (int slot = 0; slot < BUFFER_SLOTS && budget > 0; slot++) {
			ItemStack stack = itemHandler.getStackInSlot(slot);

			if (stack.func_190926_b()) {
				continue;
			}

			List<EnumFacing> targets = getTargets(stack, input);

			if (targets.isEmpty()) {
				continue;
			}

			// The cursor advances once for each stack that has targets. floorMod keeps the start
			// index non-negative after the counter overflows.
			int start = Math.floorMod(roundRobin++, targets.size());

			for (int i = 0; i < targets.size() && budget > 0; i++) {
				EnumFacing side = targets.get((start + i) % targets.size());
				IItemHandler neighbour = getNeighbour(side);

				if (neighbour == null) {
					continue;
				}

				// Simulated only, and capped by the remaining budget. The slot loses items only
				// once the neighbour has accepted them.
				ItemStack offer = itemHandler.extractItem(slot, budget, true);

				if (offer.func_190926_b()) {
					break;
				}

				// The insert gets a copy, so the count read below is the amount that was offered.
				offer = offer.func_77946_l();
				ItemStack remainder = ItemHandlerHelper.insertItemStacked(neighbour, offer, false);

				// For example, 16 offered with 10 coming back means 6 moved.
				int moved = offer.func_190916_E() - remainder.func_190916_E();

				if (moved > 0) {
					// Only the accepted amount is taken out, after the insert, so a full neighbour
					// leaves the buffer unchanged.
					itemHandler.extractItem(slot, moved, false);
					budget -= moved;
				}

				// Once the slot is empty, the remaining sides are not tried.
				if (itemHandler.getStackInSlot(slot).func_190926_b()) {
					break;
				}
			}
		}
	}

	/**
	 * Finds where an item may go, never back out of the input side. Tier one
	 * is any filter on a side matching the item. Tier two is sides with no
	 * filters configured at all acting as catch-alls.
	 */
	private List<EnumFacing> getTargets(ItemStack stack, EnumFacing input) {
		List<EnumFacing> matched = new ArrayList<>();
		List<EnumFacing> open = new ArrayList<>();

		for (EnumFacing side : EnumFacing.field_82609_l) {
			// Items never go back out of the side they came in through.
			if (side == input) {
				continue;
			}

			boolean hasFilter = false;
			boolean matchesFilter = false;

			for (int i = 0; i < FILTERS_PER_SIDE; i++) {
				ItemStack filter = filterHandler.getStackInSlot(getFilterSlot(side, i));

				if (filter.func_190926_b()) {
					continue;
				}

				hasFilter = true;

				if (matches(filter, stack)) {
					matchesFilter = true;
				}
			}

			// A side with filters that match nothing is skipped entirely. Unfiltered sides are
			// used only when no filtered side matches.
			if (matchesFilter) {
				matched.add(side);
			} else if (!hasFilter) {
				open.add(side);
			}
		}

		// The list is empty when no side qualifies, and sort then leaves the stack in place.
		return matched.isEmpty() ? open : matched;
	}

	/**
	 * Coarse matching: ignores stack size and NBT, only compares metadata when
	 * the filter is not damageable and has subtypes.
	 */
	public static boolean matches(ItemStack filter, ItemStack stack) {
		if (filter.func_190926_b() || stack.func_190926_b() || filter.func_77973_b() != stack.func_77973_b()) {
			return false;
		}

		if (filter.func_77984_f() || !filter.func_77981_g()) {
			return true;
		}

		return filter.func_77960_j() == stack.func_77960_j();
	}

	private IItemHandler getNeighbour(EnumFacing side) {
		BlockPos pos = this.field_174879_c.func_177972_a(side);

		if (!field_145850_b.func_175667_e(pos)) {
			// A null here makes sort skip this side.
			return null;
		}

		TileEntity tileEntity = field_145850_b.func_175625_s(pos);

		if (tileEntity == null) {
			return null;
		}

		return tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side.func_176734_d());
	}

	public static int getFilterSlot(EnumFacing side, int index) {
		// For example, a side whose func_176745_a() is 2 with index 1 maps to slot 7.
		return side.func_176745_a() * FILTERS_PER_SIDE + index;
	}

	public EnumFacing getFacing() {
		if (field_145850_b == null) {
			// With no world yet, NORTH is used as the facing.
			return EnumFacing.NORTH;
		}

		return EnumFacing.func_82600_a(func_145832_p());
	}

	@Override
	public int getField(EnumTileField field) {
		return 0;
	}

	@Override
	public void setField(EnumTileField field, int value) {

	}
}
