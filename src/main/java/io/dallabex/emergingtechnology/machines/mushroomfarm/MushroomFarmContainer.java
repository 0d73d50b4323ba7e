/*
 * Builds the Mushroom Farm's container: a culture input slot and an output slot that refuses
 * insertion, placed ahead of the player inventory, with shift-click moving stacks between the two
 * groups. Each call of func_75142_b reads five fields from the tile entity. It sends each listener
 * only the fields that changed since the previous call, then stores the new values for the next
 * comparison.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

// The input and output slots, and syncing of the machine's fields to
// listeners
public class MushroomFarmContainer extends MachineContainer {

	/**
	 * These are the last values sent to listeners. Starting at -1 makes the first pass send every
	 * field, unless a field's real value is itself -1.
	 */
	private int energy = -1;
	private int water = -1;
	private int progress = -1;

	private int light = -1;
	private int speed = -1;

	public MushroomFarmContainer(InventoryPlayer player, MushroomFarmTileEntity tileEntity) {
		super(tileEntity, player, tileEntity.itemHandler, 2, 1);
	}

	@Override
	public void addMachineSlots(IItemHandler handler) {
		// Slot order sets the container indices: the culture slot is 0 and the output slot is 1.
		func_75146_a(new SlotItemHandler(handler,
				MushroomFarmTileEntity.SLOT_CULTURE, 17, 35));

		// The output slot rejects every item placed in it, so players can only take from it.
		func_75146_a(new SlotItemHandler(handler,
				MushroomFarmTileEntity.SLOT_OUTPUT, 80, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = field_75151_b.get(index);

		if (slot == null || !slot.func_75216_d()) {
			return ItemStack.field_190927_a;
		}

		ItemStack stack = slot.func_75211_c();
		ItemStack original = stack.func_77946_l();

		// Machine slots are the first machineSlotCount indices, and stacks from them go to the 36
		// player slots that follow.
		if (index < machineSlotCount) {
			if (!func_75135_a(stack, machineSlotCount,
					machineSlotCount + 36, false)) {
				return ItemStack.field_190927_a;
			}
		} else if (!func_75135_a(stack, 0, 1, false)) {
			return ItemStack.field_190927_a;
		}

		if (stack.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}

		// If no items moved, returning empty stops the shift-click from repeating.
		if (stack.func_190916_E() == original.func_190916_E()) {
			return ItemStack.field_190927_a;
		}

		slot.func_190901_a(playerIn, stack);

		// Returns the copy made before the merge, so the caller sees what the slot held.
		return original;
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		int currentEnergy = this.tileEntity.getField(EnumTileField.ENERGY);
		int currentWater = this.tileEntity.getField(EnumTileField.FLUID);
		int currentProgress = this.tileEntity.getField(EnumTileField.PROGRESS);

		int currentLight = this.tileEntity.getField(EnumTileField.LIGHTLEVEL);
		int currentSpeed = this.tileEntity.getField(EnumTileField.GROWTHSPEED);

		// Every listener is checked against the same stored values. Those values are updated only
		// after the loop, so each change reaches all listeners.
		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			IContainerListener listener = this.field_75149_d.get(i);

			send(listener, EnumTileField.ENERGY, currentEnergy, this.energy);
			send(listener, EnumTileField.FLUID, currentWater, this.water);
			send(listener, EnumTileField.PROGRESS, currentProgress, this.progress);

			send(listener, EnumTileField.LIGHTLEVEL, currentLight, this.light);
			send(listener, EnumTileField.GROWTHSPEED, currentSpeed, this.speed);
		}

		this.energy = currentEnergy;
		this.water = currentWater;
		this.progress = currentProgress;

		this.light = currentLight;
		this.speed = currentSpeed;
	}

	private void send(IContainerListener listener, EnumTileField field, int value, int last) {
		// Unchanged values are skipped. A changed value is sent under the id EnumTileField gives
		// for the field.
		if (value != last) {
			listener.func_71112_a(this, EnumTileField.getId(field), value);
		}
	}
}
