/*
 * Renders the flywheel's animated model parts each frame through Forge's fast tile entity
 * rendering. It returns early unless the tile entity exposes an animation state machine and the
 * block state is an extended state with the animation property. Otherwise it evaluates the state
 * machine at a time derived from the world clock, passes any fired events to the handler, and
 * draws the model with the static flag cleared and the animation state attached.
 */
package io.dallabex.emergingtechnology.machines.flywheel;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.animation.AnimationTESR;
import net.minecraftforge.common.animation.Event;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.animation.CapabilityAnimation;
import net.minecraftforge.common.model.animation.IAnimationStateMachine;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.Properties;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

@SideOnly(Side.CLIENT)
public class FlywheelRenderer extends AnimationTESR<FlywheelTileEntity> {

    /**
     * The clock wraps every 2400 ticks, so animation time cycles over 0 to 120 seconds.
     */
    private static final long CLOCK_PERIOD = 800*3;
    
    @Override
    public void renderTileEntityFast(FlywheelTileEntity te, double x, double y, double z, float partialTick, int breakStage, float partial, BufferBuilder renderer) {

        if (!te.hasCapability(CapabilityAnimation.ANIMATION_CAPABILITY, null)) {
            return;
        }

        World world = this.func_178459_a();

        if (world == null) {
            return;
        }

        BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
        BlockPos pos = te.func_174877_v();

        IBlockAccess access = MinecraftForgeClient.getRegionRenderCache(te.func_145831_w(), pos);

        IBlockState state = access.func_180495_p(pos);

        // Clearing the static flag selects the animated parts, complementing the static parts the
        // chunk renderer draws with the flag set.
        if (state.func_177227_a().contains(Properties.StaticProperty)) {
            state = state.func_177226_a(Properties.StaticProperty, false);
        }

        if (!(state instanceof IExtendedBlockState)) {
            return;
        }

        IExtendedBlockState exState = (IExtendedBlockState) state.func_177230_c().getExtendedState(state, access, pos);

        if (!exState.getUnlistedNames().contains(Properties.AnimationProperty)) {
            return;
        }

        IAnimationStateMachine asm = te.getCapability(CapabilityAnimation.ANIMATION_CAPABILITY, null);

        if (asm == null) {
            return;
        }

        // World ticks modulo the period plus the partial tick, divided by 20 to get seconds: at
        // total time 2500 with partial 0.5 this is (100 + 0.5) / 20 = 5.025.
        float t = (float) ((world.func_82737_E() % CLOCK_PERIOD) + partialTick) / 20;
        Pair<IModelState, Iterable<Event>> pair = asm.apply(t);
        this.handleEvents(te, t, pair.getRight());

        // The model is looked up with the clean state, without unlisted properties, while the
        // animation state goes only into the state passed for quads.
        IBakedModel model = blockRenderer.func_175023_a().func_178125_b(exState.getClean());

        exState = exState.withProperty(Properties.AnimationProperty, pair.getLeft());

        // The buffer is offset so vertices placed at the block's world position land at the
        // camera-relative x, y, z given to this method.
        renderer.func_178969_c(x - pos.func_177958_n(), y - pos.func_177956_o(), z - pos.func_177952_p());
        blockRenderer.func_175019_b().func_178267_a(access, model, exState, pos, renderer, false);
    }
}
