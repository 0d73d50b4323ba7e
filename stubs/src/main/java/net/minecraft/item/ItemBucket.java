// Stand-in for Minecraft 1.12.2: the vanilla buckets; Forge gives them a fluid handler.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

public class ItemBucket extends Item {
    /** containedBlock: air for the empty bucket (the fluid is told apart by the item itself). */
    public ItemBucket(Block containedBlock) {
        func_77625_d(1);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return new FluidBucketWrapper(stack);
    }
}
