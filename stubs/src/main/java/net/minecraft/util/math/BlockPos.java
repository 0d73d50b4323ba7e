// Stand-in for Minecraft 1.12.2: an immutable block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * The game's BlockPos extends Vec3i and inherits equality, hashing and distance from it; this one
 * has no such parent and defines them itself for BlockPos only.
 */
public class BlockPos {
    /** ORIGIN: 0, 0, 0. */
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    /** add. */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    /** offset by one block. */
    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177967_a(facing, 1);
    }

    /** offset by n blocks. */
    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
    }

    /** up. */
    public BlockPos func_177984_a() {
        return func_177972_a(EnumFacing.UP);
    }

    /** down. */
    public BlockPos func_177977_b() {
        return func_177972_a(EnumFacing.DOWN);
    }

    /** north. */
    public BlockPos func_177978_c() {
        return func_177972_a(EnumFacing.NORTH);
    }

    /** south. */
    public BlockPos func_177968_d() {
        return func_177972_a(EnumFacing.SOUTH);
    }

    /** east. */
    public BlockPos func_177974_f() {
        return func_177972_a(EnumFacing.EAST);
    }

    /** distanceSq between the two block corners. */
    public double func_177951_i(BlockPos other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockPos)) {
            return false;
        }
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
