// Stand-in for Minecraft 1.12.2: an immutable point.
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    /**
     * Keeps negative zero, unlike Minecraft, whose constructor turns it into zero.
     */
    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** The lower corner of the block. */
    public Vec3d(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** addVector. */
    public Vec3d func_72441_c(double dx, double dy, double dz) {
        return new Vec3d(field_72450_a + dx, field_72448_b + dy, field_72449_c + dz);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
