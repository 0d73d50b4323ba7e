package io.dallabex.emergingtechnology.machines.classes.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Base of the machine blocks whose model does not fill the whole cube. Named like MachineBase;
 * not opaque and not a full cube unless a subclass says so.
 */
public class SimpleMachineBase extends Block {

    public SimpleMachineBase(Material material, String name) {
        super(material);
        setRegistryName(name);
        func_149663_c("emergingtechnology." + name);
        func_149711_c(1.0f);
        func_149647_a(CreativeTabs.field_78026_f);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
