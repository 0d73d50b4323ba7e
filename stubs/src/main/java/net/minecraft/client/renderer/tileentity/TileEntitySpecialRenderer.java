// Stand-in for Minecraft 1.12.2: draws a tile entity each frame (nothing is drawn here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    /** Forge's batched path; FastTESRs draw here. */
    public void renderTileEntityFast(T te, double x, double y, double z, float partialTicks, int destroyStage,
            float partial, BufferBuilder buffer) {
    }

    protected void func_147499_a(ResourceLocation location) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
    }

    /** The client world being rendered. */
    protected World func_178459_a() {
        return Minecraft.func_71410_x().field_71441_e;
    }
}
