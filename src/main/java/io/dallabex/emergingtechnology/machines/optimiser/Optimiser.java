package io.dallabex.emergingtechnology.machines.optimiser;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Optimiser has no screen. Cores go in through its item handler, as from a hopper or pipe.
 */
public class Optimiser extends MachineBase implements ITileEntityProvider {

    public Optimiser() {
        super(Material.field_151573_f, "optimiser");
        func_149672_a(SoundType.field_185852_e);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        int energy = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.energyUsage;
        int water = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.waterUsage;

        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.OPTIMISER_DESC));
            tooltip.add(Lang.getRequired(energy, ResourceTypeEnum.ENERGY));
            tooltip.add(Lang.getRequired(water, ResourceTypeEnum.WATER));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new OptimiserTileEntity();
    }
}
