// Stand-in for Minecraft 1.12.2: the six block faces.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, "east", Axis.X, 1, 0, 0);

    /** All faces by index. */
    public static final EnumFacing[] field_82609_l = values();
    /** Horizontal faces by horizontal index: south, west, north, east. */
    public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };

    private final int index;
    private final int opposite;
    private final String name;
    private final Axis axis;
    private final int dx;
    private final int dy;
    private final int dz;

    EnumFacing(int index, int opposite, String name, Axis axis, int dx, int dy, int dz) {
        this.index = index;
        this.opposite = opposite;
        this.name = name;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getIndex: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. */
    public int func_176745_a() {
        return index;
    }

    /** getFront: the face with this index (taken modulo 6). */
    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[Math.abs(index % field_82609_l.length)];
    }

    /** getDirectionFromEntityLiving: faces the placer, up or down when the placer is close above or below. */
    public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
        // The game adds the placer's own eye height rather than a fixed 1.62, so a sneaking player
        // or another kind of mob can get a different face there than in this stub.
        if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5)) < 2.0
                && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5)) < 2.0) {
            // Eye height of a standing player.
            double eyes = placer.field_70163_u + 1.62;
            if (eyes - pos.func_177956_o() > 2.0) {
                return UP;
            }
            if (pos.func_177956_o() - eyes > 0.0) {
                return DOWN;
            }
        }
        return placer.func_174811_aO().func_176734_d();
    }

    /** getOpposite. */
    public EnumFacing func_176734_d() {
        return field_82609_l[opposite];
    }

    /** rotateY: a quarter turn clockwise seen from above. */
    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH:
                return EAST;
            case EAST:
                return SOUTH;
            case SOUTH:
                return WEST;
            case WEST:
                return NORTH;
            default:
                throw new IllegalStateException(this + " has no turn about the vertical axis");
        }
    }

    /** rotateYCCW: a quarter turn counter-clockwise seen from above. */
    public EnumFacing func_176735_f() {
        switch (this) {
            case NORTH:
                return WEST;
            case WEST:
                return SOUTH;
            case SOUTH:
                return EAST;
            case EAST:
                return NORTH;
            default:
                throw new IllegalStateException(this + " has no anticlockwise turn");
        }
    }

    /** getAxis. */
    public Axis func_176740_k() {
        return axis;
    }

    /** getFrontOffsetX. */
    public int func_82601_c() {
        return dx;
    }

    /** getFrontOffsetY. */
    public int func_96559_d() {
        return dy;
    }

    /** getFrontOffsetZ. */
    public int func_82599_e() {
        return dz;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k() == this;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        /**
         * Only the horizontal plane exists in this stub. The game's Plane also has VERTICAL, which
         * holds UP and DOWN.
         */
        HORIZONTAL;

        /** facings: the faces in this plane. */
        public EnumFacing[] func_179516_a() {
            return new EnumFacing[] { NORTH, EAST, SOUTH, WEST };
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k() != Axis.Y;
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return Iterators.forArray(func_179516_a());
        }
    }
}
