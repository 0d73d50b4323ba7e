package io.dallabex.emergingtechnology.machines.optimiser;

import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The Optimiser has no screen. Cores go in through its item handler, as from a hopper or pipe.
 */
public class Optimiser extends MachineBase implements ITileEntityProvider {

    public Optimiser() {
        super(Material.field_151573_f, "optimiser");
        func_149672_a(SoundType.field_185852_e);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new OptimiserTileEntity();
    }
}
