package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.machines.classes.container.MachineContainer;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IContainerListener;

/**
 * The controller screen's container: no slots, only the averaged input and output rates. The
 * stored energy and structure status reach the client through the tile's own update packets.
 */
public class IndustrialFlywheelContainer extends MachineContainer {

    // -1 is never sent, so the first sync always goes out.
    private int totalInput = -1;
    private int totalOutput = -1;

    public IndustrialFlywheelContainer(InventoryPlayer player, IndustrialFlywheelTileEntity tileEntity) {
        super(tileEntity, player, null, 0, 0);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        int input = capped(tileEntity.getField(EnumTileField.BATTERYINPUT));
        int output = capped(tileEntity.getField(EnumTileField.BATTERYOUTPUT));

        for (int i = 0; i < this.field_75149_d.size(); ++i) {
            IContainerListener listener = this.field_75149_d.get(i);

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

    /**
     * Window properties travel as shorts, so values are kept within 0..32767.
     */
    private static int capped(int value) {
        return Math.max(0, Math.min(value, Short.MAX_VALUE));
    }
}
