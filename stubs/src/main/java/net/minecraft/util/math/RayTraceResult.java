// Stand-in for Minecraft 1.12.2: where a look ray hit a block.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    private final BlockPos blockPos;

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = Type.BLOCK;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    /** getBlockPos. */
    public BlockPos func_178782_a() {
        return blockPos;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
