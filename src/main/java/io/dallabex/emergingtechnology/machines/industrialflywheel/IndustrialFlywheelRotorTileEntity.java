package io.dallabex.emergingtechnology.machines.industrialflywheel;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side spin state for the rotor. The angle and speed are not saved.
 */
public class IndustrialFlywheelRotorTileEntity extends TileEntity {

    // Peak rotation speed (degrees/tick) at a full charge.
    private static final float MAX_SPEED = 30.0f;

    // Ticks over which the speed eases toward its target.
    private static final float EASE_TICKS = 20.0f;

    // Largest time jump trusted to continue the same spin. Anything bigger
    // resets the speed directly to its target.
    private static final double MAX_GAP = 20.0;

    private float angle = 0.0f;
    private float speed = 0.0f;
    /**
     * A value of -1 means there is no previous sample yet.
     */
    private double lastTime = -1.0;

    /**
     * Current spin angle for this partial tick. The angle is advanced by the
     * world time elapsed since the last call and wrapped to 360 degrees.
     */
    @SideOnly(Side.CLIENT)
    public float getAngle(float partialTicks) {

        if (this.field_145850_b == null) {
            return this.angle;
        }

        double now = this.field_145850_b.func_82737_E() + partialTicks;
        // The square root lifts low charges. A quarter charge gives 30 * 0.5 = 15 degrees per
        // tick.
        float target = MAX_SPEED * (float) Math.sqrt(getChargeFraction());

        // On the first call, when time runs backwards, or after a gap of more than 20 ticks, the
        // speed snaps to the target. The angle is not advanced in that case.
        if (this.lastTime < 0.0 || now < this.lastTime || (now - this.lastTime) > MAX_GAP) {
            this.speed = target;
            this.lastTime = now;
            return this.angle;
        }

        // Delta is at most MAX_GAP here. With a delta of 5 the speed closes 25% of its gap to the
        // target; with 20 or more it reaches the target.
        float delta = (float) (now - this.lastTime);
        this.lastTime = now;

        // Ease the speed toward its charge-driven target.
        this.speed += (target - this.speed) * Math.min(1.0f, delta / EASE_TICKS);

        // Snaps to zero once discharged, so the ease does not creep on with tiny speeds.
        if (target == 0.0f && this.speed < 0.01f) {
            this.speed = 0.0f;
        }

        // Keep the accumulated angle bounded.
        this.angle = (this.angle + this.speed * delta) % 360.0f;

        return this.angle;
    }

    private double getChargeFraction() {

        IndustrialFlywheelTileEntity controller = findController();

        // With no controller the target becomes 0, so the rotor winds down.
        return (controller == null) ? 0.0 : controller.getChargeFraction();
    }

    @Nullable
    private IndustrialFlywheelTileEntity findController() {

        // The controller is the horizontal neighbour that faces the same way
        // as the direction leading to it.
        for (EnumFacing direction : EnumFacing.field_176754_o) {

            // The world is used without a null check; the only caller, getAngle, has already
            // checked it.
            TileEntity tile = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));

            if (tile instanceof IndustrialFlywheelTileEntity
                    && ((IndustrialFlywheelTileEntity) tile).getFacing() == direction) {
                return (IndustrialFlywheelTileEntity) tile;
            }
        }

        return null;
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double func_145833_n() {
        return 128 * 128;
    }
}
