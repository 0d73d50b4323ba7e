package io.dallabex.emergingtechnology.helpers;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The feedback a built structure gives: its bounding box drawn in dust. */
public class StructureEffects {

    /** Dust points laid along each edge, per block. */
    private static final int POINTS_PER_BLOCK = 4;

    /** Particles spawned at each point. */
    private static final int DUST_PER_POINT = 2;

    /** Random spread around every point. */
    private static final double SCATTER = 0.03;

    /** How far outside the corner blocks the box sits. */
    private static final double OUTSET = 0.06;

    /** @param world the world the structure formed in; only server worlds show the box.
     *  @param corner one corner block of the structure.
     *  @param opposite the opposite corner block of the structure. */
    public static void showFormed(World world, BlockPos corner, BlockPos opposite) {
        // The cast below needs a WorldServer; any other world returns without drawing.
        if (!(world instanceof WorldServer)) {
            return;
        }

        WorldServer server = (WorldServer) world;

        // The corners are blocks themselves: box their full extent.
        double minX = Math.min(corner.func_177958_n(), opposite.func_177958_n()) - OUTSET;
        double minY = Math.min(corner.func_177956_o(), opposite.func_177956_o()) - OUTSET;
        double minZ = Math.min(corner.func_177952_p(), opposite.func_177952_p()) - OUTSET;
        // The +1 reaches the far face of the corner block. Corners at x 0 and x 2 give a box from
        // -0.06 to 3.06.
        double maxX = Math.max(corner.func_177958_n(), opposite.func_177958_n()) + 1 + OUTSET;
        double maxY = Math.max(corner.func_177956_o(), opposite.func_177956_o()) + 1 + OUTSET;
        double maxZ = Math.max(corner.func_177952_p(), opposite.func_177952_p()) + 1 + OUTSET;

        double[] xs = new double[] { minX, maxX };
        double[] ys = new double[] { minY, maxY };
        double[] zs = new double[] { minZ, maxZ };

        // Three groups of four parallel edges, one group per axis, make the twelve edges. Each
        // corner point is drawn by three edges.
        for (double y : ys) {
            for (double z : zs) {
                line(server, minX, y, z, maxX, y, z);
            }
        }

        for (double x : xs) {
            for (double z : zs) {
                line(server, x, minY, z, x, maxY, z);
            }
        }

        for (double x : xs) {
            for (double y : ys) {
                line(server, x, y, minZ, x, y, maxZ);
            }
        }
    }

    private static void line(WorldServer world, double ax, double ay, double az, double bx, double by, double bz) {
        double length = Math.max(Math.abs(bx - ax), Math.max(Math.abs(by - ay), Math.abs(bz - az)));
        // At least one step keeps the divisor below nonzero. A 3.12-block edge gives round(12.48)
        // = 12 steps, or 13 points.
        int steps = Math.max(1, (int) Math.round(length * POINTS_PER_BLOCK));

        // The inclusive bound draws both ends of the edge.
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;

            world.func_175739_a(EnumParticleTypes.REDSTONE,
                    ax + (bx - ax) * t, ay + (by - ay) * t, az + (bz - az) * t,
                    DUST_PER_POINT, SCATTER, SCATTER, SCATTER, 0);
        }
    }
}
