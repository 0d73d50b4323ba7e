package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A plain shell block of the Industrial Flywheel; the controller accepts it anywhere in the shell.
 */
public class IndustrialFlywheelCasing extends SimpleMachineBase {

    public IndustrialFlywheelCasing() {
        super(Material.field_151573_f, "industrialflywheelcasing");

        func_149672_a(SoundType.field_185852_e);
        func_149711_c(2.0f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.INDUSTRIALFLYWHEELCASING_DESC));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }
}
