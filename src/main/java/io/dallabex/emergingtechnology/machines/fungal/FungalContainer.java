/*
 * Keeps an open fungal machine screen in step with its tile entity. On each sync pass, every
 * listener is checked against the energy, fluid, progress and gas values cached on the previous
 * pass, and only afterwards is the cache refreshed from the tile. Each pass therefore compares
 * against the last snapshot. Two machine slots are added: an input at index 0 and an output at
 * index 1 that no item can be placed into.
 */
package io.dallabex.emergingtechnology.machines.fungal;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class FungalContainer extends MachineContainer {

  private int energy;

  private int water;

  private int progress;

  private int gas;

  public FungalContainer(InventoryPlayer playerInventory, FungalTileEntity tileEntity) {
    super(tileEntity, playerInventory, tileEntity.itemHandler, 2, 1);
  }

  @Override
  public void addMachineSlots(IItemHandler itemHandler) {
    func_75146_a(new SlotItemHandler(itemHandler, 0, 17, 35));
    // Overrides the insert check to always return false, so players can take items from slot 1 but
    // never place any there.
    func_75146_a(new SlotItemHandler(itemHandler, 1, 80, 35) {
      @Override
      public boolean func_75214_a(ItemStack stack) {
        return false;
      }
    });
  }

  @Override
  public void func_75142_b() {
    super.func_75142_b();

    for (int i = 0; i < field_75149_d.size(); i++) {
      IContainerListener listener = field_75149_d.get(i);
      checkField(listener, EnumTileField.ENERGY, energy);
      checkField(listener, EnumTileField.FLUID, water);
      checkField(listener, EnumTileField.PROGRESS, progress);
      checkField(listener, EnumTileField.GAS, gas);
    }

    energy = tileEntity.getField(EnumTileField.ENERGY);
    water = tileEntity.getField(EnumTileField.FLUID);
    progress = tileEntity.getField(EnumTileField.PROGRESS);
    gas = tileEntity.getField(EnumTileField.GAS);
  }
}
