// Stand-in for Minecraft 1.12.2: mirroring across the X or Z axis.
package net.minecraft.util;

public enum Mirror {
    NONE,
    /** Flips north and south. */
    LEFT_RIGHT,
    /** Flips east and west. */
    FRONT_BACK;

    /** toRotation: the turn that takes the facing to its mirror image. */
    public Rotation func_185800_a(EnumFacing facing) {
        EnumFacing.Axis axis = facing.func_176740_k();
        if ((this == LEFT_RIGHT && axis == EnumFacing.Axis.Z) || (this == FRONT_BACK && axis == EnumFacing.Axis.X)) {
            return Rotation.CLOCKWISE_180;
        }
        return Rotation.NONE;
    }
}
