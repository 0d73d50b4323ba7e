/*
 * Draws the disk model for each rotor tile, turned about the vertical axis by the angle the rotor
 * tile entity works out. The renderer reads the block state at the tile's position and stops if
 * there is no world or the block is not a rotor. It then switches PART to DISK on a copy of the
 * state to fetch the disk model, and draws that model inside a transform block.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the disk part of the flywheel, rotated by the angle the rotor
 * tile entity accumulates. Only the disk model is drawn here.
 */
@SideOnly(Side.CLIENT)
public class IndustrialFlywheelRotorRenderer extends TileEntitySpecialRenderer<IndustrialFlywheelRotorTileEntity> {

    @Override
    public void func_192841_a(IndustrialFlywheelRotorTileEntity te, double x, double y, double z, float partialTicks,
            int destroyStage, float alpha) {

        if (te.func_145831_w() == null) {
            return;
        }

        IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());

        // The tile can still be present after its block has changed. In that case nothing is
        // drawn.
        if (!(state.func_177230_c() instanceof IndustrialFlywheelRotor)) {
            return;
        }

        // Only this copy is set to DISK; the placed block stays SHAFT.
        IBlockState disk = state.func_177226_a(IndustrialFlywheelRotor.PART, IndustrialFlywheelRotor.Part.DISK);

        BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel model = dispatcher.func_184389_a(disk);

        // getAngle also updates the tile's speed and time, so each frame carries on from the
        // previous one.
        float angle = te.getAngle(partialTicks);

        this.func_147499_a(TextureMap.field_110575_b);

        GlStateManager.func_179094_E();

        // Place at the tile's block origin and spin about its centre.
        GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
        GlStateManager.func_179114_b(angle, 0.0f, 1.0f, 0.0f);
        // Translating by half a block, rotating, then translating back keeps the block centre
        // (0.5, 0.5) fixed. y gets no offset, so the disk turns at its own height.
        GlStateManager.func_179137_b(-0.5, 0.0, -0.5);

        dispatcher.func_175019_b()
                .func_187495_a(disk, model, 1.0f, 1.0f, 1.0f, 1.0f);

        GlStateManager.func_179121_F();
    }
}
