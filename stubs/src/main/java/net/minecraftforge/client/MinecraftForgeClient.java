// Stand-in for Forge 1.12.2: client helpers. The render cache of a region is the world itself.
package net.minecraftforge.client;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class MinecraftForgeClient {
    public static IBlockAccess getRegionRenderCache(World world, BlockPos pos) {
        return world;
    }
}
