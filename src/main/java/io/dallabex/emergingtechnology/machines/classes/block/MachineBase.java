package io.dallabex.emergingtechnology.machines.classes.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Base of the full-cube machine blocks. The name gives the registry name
 * ("emergingtechnology:" + name) and the unlocalized name, so the display name comes from the
 * lang key "tile.emergingtechnology." + name + ".name".
 */
public class MachineBase extends Block {

    public MachineBase(Material material, String name) {
        super(material);
        setRegistryName(name);
        func_149663_c("emergingtechnology." + name);
        func_149711_c(1.0f);
        func_149647_a(CreativeTabs.field_78026_f);
    }
}
