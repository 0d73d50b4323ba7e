package io.dallabex.emergingtechnology.helpers;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraftforge.common.IPlantable;

public class PlantHelper {

    /**
     * Whether the block is a plant that grows on something, such as a crop (the mod's hybrid
     * crops included) or any other plantable block.
     */
    public static boolean isPlantBlock(Block block) {
        return block instanceof BlockCrops || block instanceof IPlantable;
    }
}
