package io.dallabex.emergingtechnology.machines.classes.container;

import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Base of the machine containers. The machine's slots come first (ids 0 to machineSlotCount - 1),
 * then the 27 main inventory slots and the 9 hotbar slots of the player.
 *
 * Screen values travel as window properties: a subclass sends changed fields from
 * func_75142_b, and on the client func_75137_b writes them into the client tile.
 */
public class MachineContainer extends Container {

    protected final MachineTileBase tileEntity;

    /**
     * How many slots the machine adds before the player's; each container has its own.
     */
    protected final int machineSlotCount;

    /**
     * The first inputSlotCount machine slots take items shift-clicked from the player.
     */
    protected final int inputSlotCount;

    public MachineContainer(MachineTileBase tileEntity, InventoryPlayer player, IItemHandler handler,
            int machineSlotCount, int inputSlotCount) {
        this.tileEntity = tileEntity;
        this.machineSlotCount = machineSlotCount;
        this.inputSlotCount = inputSlotCount;

        if (handler != null) {
            addMachineSlots(handler);
        }

        addPlayerSlots(player);
    }

    /**
     * Adds the machine's slots; machines without items add none.
     */
    public void addMachineSlots(IItemHandler handler) {
    }

    /**
     * The player's inventory at the usual place under a 165 high screen.
     */
    public void addPlayerSlots(InventoryPlayer player) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(player, x, 8 + x * 18, 142));
        }
    }

    /**
     * Sends the field to the listener when it differs from the last value sent.
     */
    protected void checkField(IContainerListener listener, EnumTileField field, int last) {
        int value = tileEntity.getField(field);

        if (value != last) {
            listener.func_71112_a(this, EnumTileField.getId(field), value);
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        EnumTileField field = EnumTileField.getById(id);

        if (field != null) {
            tileEntity.setField(field, data);
        }
    }

    /**
     * Shift-click: machine slots empty into the player's inventory, player stacks go into the
     * input slots.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);

        if (slot == null || !slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();

        if (index < machineSlotCount) {
            if (!func_75135_a(stack, machineSlotCount, machineSlotCount + 36, true)) {
                return ItemStack.field_190927_a;
            }
        } else if (inputSlotCount <= 0 || !func_75135_a(stack, 0, inputSlotCount, false)) {
            return ItemStack.field_190927_a;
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

        slot.func_190901_a(player, stack);

        return original;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
