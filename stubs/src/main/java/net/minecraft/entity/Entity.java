// Stand-in for Minecraft 1.12.2: a thing in the world with a position and a facing.
package net.minecraft.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** Yaw in degrees: 0 looks south, 90 west, 180 north, 270 east. */
    public float field_70177_z;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    /** The horizontal side the entity looks towards. */
    public EnumFacing func_174811_aO() {
        int quarter = (int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        switch (quarter) {
            case 0:
                return EnumFacing.SOUTH;
            case 1:
                return EnumFacing.WEST;
            case 2:
                return EnumFacing.NORTH;
            default:
                return EnumFacing.EAST;
        }
    }

    public MinecraftServer func_184102_h() {
        return field_70170_p == null ? null : field_70170_p.getServer();
    }

    /** Entities other than players ignore messages. */
    public void func_145747_a(ITextComponent message) {
    }

    public abstract String func_70005_c_();
}
