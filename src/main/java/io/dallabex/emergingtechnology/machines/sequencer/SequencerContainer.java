/*
 * Builds the sequencer's slot layout (plant, tube and a take-only output) on top of the player
 * inventory handled by MachineContainer. Shift-clicks move stacks between the two sides. Energy,
 * fluid and progress values are sent to each listener only when they change since the last pass.
 * The constructor passes the tile's itemHandler along with the counts 3 and 2.
 */
package io.dallabex.emergingtechnology.machines.sequencer;

import io.dallabex.emergingtechnology.init.ModItems;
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

public class SequencerContainer extends MachineContainer {

	public static final int PLANT_X = 12;
	public static final int TUBE_X = 36;
	public static final int OUTPUT_X = 93;
	public static final int ROW_Y = 38;
	/**
	 * These start at -1, so the first sync pass sends every field unless its real value is also
	 * -1.
	 */
	private int energy = -1;
	private int water = -1;
	private int progress = -1;

	public SequencerContainer(InventoryPlayer player, SequencerTileEntity tileEntity) {
		super(tileEntity, player, tileEntity.itemHandler, 3, 2);
	}

	@Override
	public void addMachineSlots(IItemHandler handler) {
		this.func_75146_a(new SlotItemHandler(handler, SequencerTileEntity.SLOT_PLANT, PLANT_X, ROW_Y));

		this.func_75146_a(new SlotItemHandler(handler, SequencerTileEntity.SLOT_TUBE, TUBE_X, ROW_Y));

		// func_75214_a always returns false, so the player cannot put stacks into the output slot
		// through this container.
		this.func_75146_a(new SlotItemHandler(handler, SequencerTileEntity.SLOT_OUTPUT, OUTPUT_X, ROW_Y) {
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		// Stacks in machine slots go to the player range; test tubes go to container index 1 (the
		// tube slot); sequenceable items go to index 0 (the plant slot); anything else is refused.
		Slot slot = this.field_75151_b.get(index);

		if (slot == null || !slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack original = stack.func_77946_l();

		if (index < machineSlotCount) {
			// The 36 slots after the machine slots are taken to be the player inventory.
			if (!this.func_75135_a(stack, machineSlotCount,
					machineSlotCount + 36, false)) {
				return ItemStack.field_190927_a;
			}
		} else if (stack.func_77973_b() == ModItems.testtube) {
			if (!this.func_75135_a(stack, 1, 2, false)) {
				return ItemStack.field_190927_a;
			}
		} else {
			// Items that GeneticsRecipes cannot sequence are refused before any merge is tried.
			if (!GeneticsRecipes.isSequenceable(stack)) {
				return ItemStack.field_190927_a;
			}

			if (!this.func_75135_a(stack, 0, 1, false)) {
				return ItemStack.field_190927_a;
			}
		}

		if (stack.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}

		// If the count did not change, nothing moved, so an empty stack is returned to tell the
		// caller to stop.
		if (stack.func_190916_E() == original.func_190916_E()) {
			return ItemStack.field_190927_a;
		}

		slot.func_190901_a(playerIn, stack);

		return original;
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		// Each field is read once per pass, so every listener is compared against the same
		// snapshot.
		int energy = this.tileEntity.getField(EnumTileField.ENERGY);
		int water = this.tileEntity.getField(EnumTileField.FLUID);
		int progress = this.tileEntity.getField(EnumTileField.PROGRESS);

		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			IContainerListener listener = this.field_75149_d.get(i);

			send(listener, EnumTileField.ENERGY, energy, this.energy);
			send(listener, EnumTileField.FLUID, water, this.water);
			send(listener, EnumTileField.PROGRESS, progress, this.progress);
		}

		// The cached values are updated only after all listeners are served; updating them inside
		// the loop would make later listeners miss the change.
		this.energy = energy;
		this.water = water;
		this.progress = progress;
	}

	private void send(IContainerListener listener, EnumTileField field, int value, int last) {
		if (value != last) {
			// The field travels under its EnumTileField id, which the client side must map back
			// the same way.
			listener.func_71112_a(this, EnumTileField.getId(field), value);
		}
	}
}
