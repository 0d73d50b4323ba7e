// Stand-in for Minecraft 1.12.2: where a look ray hit a block.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
    }
}
