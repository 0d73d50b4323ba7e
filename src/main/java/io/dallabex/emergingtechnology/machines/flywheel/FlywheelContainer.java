/*
 * Syncs the flywheel's input and output rates to every watching client when changes are detected,
 * remembering the last values sent so each is resent only when it differs. Both values are clamped
 * to the range 0 to Short.MAX_VALUE before comparing and sending. Shift-click transfer is
 * disabled.
 */
package io.dallabex.emergingtechnology.machines.flywheel;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;

public class FlywheelContainer extends MachineContainer {

    /**
     * Starting at -1 guarantees the first detection sends both values, since clamped values are
     * never negative.
     */
    private int totalInput = -1;
    private int totalOutput = -1;

    public FlywheelContainer(InventoryPlayer player, FlywheelTileEntity tileEntity) {
        super(tileEntity, player, null, 0, 0);
    }

    @Override
    public void func_75142_b() {

        super.func_75142_b();

        int input = capped(tileEntity.getField(EnumTileField.BATTERYINPUT));
        int output = capped(tileEntity.getField(EnumTileField.BATTERYOUTPUT));

        for (int i = 0; i < this.field_75149_d.size(); ++i) {

            IContainerListener listener = this.field_75149_d.get(i);

            // The cache is updated only after the loop, so every listener receives a changed value
            // in the same pass.
            if (input != this.totalInput) {
                listener.func_71112_a(this, EnumTileField.getId(EnumTileField.BATTERYINPUT), input);
            }

            if (output != this.totalOutput) {
                listener.func_71112_a(this, EnumTileField.getId(EnumTileField.BATTERYOUTPUT), output);
            }
        }

        this.totalInput = input;
        this.totalOutput = output;
    }
    
    private static int capped(int value)
    {
        // Window property updates carry 16-bit values, so 40000 is sent as 32767 rather than
        // wrapping, and -5 is sent as 0.
        return Math.max(0, Math.min(value, Short.MAX_VALUE));
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
            // Returning an empty stack means shift-clicking any slot moves nothing.
            return ItemStack.field_190927_a;
    }
}
