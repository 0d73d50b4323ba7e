/*
 * Container for the tank screen that passes the tank's fluid amount to each listener during change
 * detection and returns an empty stack for every transfer request.
 */
package io.dallabex.emergingtechnology.machines.tank;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;

public class TankContainer extends MachineContainer {

	private int fluid;

	public TankContainer(InventoryPlayer player, TankTileEntity tileEntity) {
		super(tileEntity, player, null, 0, 0);
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();

		// checkField gets the amount cached on the previous call, and the cache is refreshed only
		// after the loop, so the first pass uses zero.
		for (int i = 0; i < this.field_75149_d.size(); i++) {
			IContainerListener listener = this.field_75149_d.get(i);
			this.checkField(listener, EnumTileField.FLUID, fluid);
		}

		fluid = tileEntity.getField(EnumTileField.FLUID);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		return ItemStack.field_190927_a;
	}
}
