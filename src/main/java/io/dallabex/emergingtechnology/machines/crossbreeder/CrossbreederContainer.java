package io.dallabex.emergingtechnology.machines.crossbreeder;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.InventoryPlayer;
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

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			for (int f = 0; f < FIELDS.length; f++) {
				checkField(this.field_75149_d.get(i), FIELDS[f], sent[f]);
			}
		}

		// Cached after all listeners, so each one is compared with the same old values.
		for (int f = 0; f < FIELDS.length; f++) {
			sent[f] = this.tileEntity.getField(FIELDS[f]);
		}
	}
}
