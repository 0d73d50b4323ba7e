package io.dallabex.emergingtechnology.item.hydroponics;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemSeeds;

/**
 * Seed of a hybrid crop; planted on farmland like wheat seeds.
 */
public class HybridSeed extends ItemSeeds {

    public HybridSeed(String name, Block crop) {
        super(crop, Blocks.field_150458_ak);
        this.setRegistryName("emergingtechnology:" + name);
        this.func_77655_b("emergingtechnology." + name);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }
}
