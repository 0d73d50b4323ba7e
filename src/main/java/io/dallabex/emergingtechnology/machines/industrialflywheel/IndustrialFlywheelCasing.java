package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * A plain shell block of the Industrial Flywheel, an opaque full cube like the ports; the controller
 * accepts it anywhere in the shell.
 */
public class IndustrialFlywheelCasing extends MachineBase {

    public IndustrialFlywheelCasing() {
        super(Material.field_151573_f, "industrialflywheelcasing");

        func_149672_a(SoundType.field_185852_e);
        func_149711_c(2.0f);
    }
}
