package io.dallabex.emergingtechnology.machines.crossbreeder;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

// Two sample slots, the seed output and the player inventory, and the readouts the screen shows.
public class CrossbreederContainer extends MachineContainer {

	public static final int FIRST_X = 12;
	public static final int SECOND_X = 36;
	public static final int OUTPUT_X = 93;
	public static final int ROW_Y = 38;

	private static final EnumTileField[] FIELDS = { EnumTileField.ENERGY, EnumTileField.FLUID,
			EnumTileField.PROGRESS, EnumTileField.CROSSCHANCE, EnumTileField.CROSSRESULT };

	// Last values sent, one per field; -1 makes the first sync send them all.
	private final int[] sent = { -1, -1, -1, -1, -1 };

	public CrossbreederContainer(InventoryPlayer player, CrossbreederTileEntity tileEntity) {
		super(tileEntity, player, tileEntity.itemHandler, 3, 2);
	}

	@Override
	public void addMachineSlots(IItemHandler handler) {
		this.func_75146_a(new SlotItemHandler(handler, CrossbreederTileEntity.SLOT_FIRST, FIRST_X, ROW_Y));

		this.func_75146_a(new SlotItemHandler(handler, CrossbreederTileEntity.SLOT_SECOND, SECOND_X, ROW_Y));

		// Seeds only come out of the output slot.
		this.func_75146_a(new SlotItemHandler(handler, CrossbreederTileEntity.SLOT_OUTPUT, OUTPUT_X, ROW_Y) {
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
	}

	/**
	 * Shift-click: machine slots empty into the player inventory; samples go into the two sample
	 * slots (each slot still refuses a second sample of the species the other holds).
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot == null || !slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack original = stack.func_77946_l();

		if (index < machineSlotCount) {
			if (!this.func_75135_a(stack, machineSlotCount,
					machineSlotCount + 36, false)) {
				return ItemStack.field_190927_a;
			}
		} else {
			if (!GeneticsRecipes.isSample(stack)) {
				return ItemStack.field_190927_a;
			}

			if (!this.func_75135_a(stack, CrossbreederTileEntity.SLOT_FIRST, CrossbreederTileEntity.SLOT_OUTPUT, false)) {
				return ItemStack.field_190927_a;
			}
		}

		if (stack.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}

		// Nothing moved: an empty return stops the repeated transfer.
		if (stack.func_190916_E() == original.func_190916_E()) {
			return ItemStack.field_190927_a;
		}

		slot.func_190901_a(playerIn, stack);

		return original;
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		int[] now = new int[FIELDS.length];

		for (int f = 0; f < FIELDS.length; f++) {
			now[f] = this.tileEntity.getField(FIELDS[f]);
		}

		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			IContainerListener listener = (IContainerListener) this.field_75149_d.get(i);

			for (int f = 0; f < FIELDS.length; f++) {
				if (now[f] != sent[f]) {
					listener.func_71112_a(this, EnumTileField.getId(FIELDS[f]), now[f]);
				}
			}
		}

		// Cached after all listeners, so each one is compared with the same old values.
		System.arraycopy(now, 0, sent, 0, FIELDS.length);
	}
}
