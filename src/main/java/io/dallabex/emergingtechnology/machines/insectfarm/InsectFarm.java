package io.dallabex.emergingtechnology.machines.insectfarm;

import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The Insect Farm has no screen: pipes and hoppers reach it through its tile's capabilities.
 */
public class InsectFarm extends SimpleMachineBase implements ITileEntityProvider {

    public InsectFarm() {
        super(Material.field_151573_f, "insectfarm");
        func_149672_a(SoundType.field_185852_e);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new InsectFarmTileEntity();
    }
}
