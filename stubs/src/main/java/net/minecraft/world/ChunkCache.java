// Stand-in for Minecraft 1.12.2: the read-only view of a world region that chunk rendering uses.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public class ChunkCache implements IBlockAccess {
    protected final World field_72815_e;

    public ChunkCache(World world, BlockPos from, BlockPos to, int margin) {
        this.field_72815_e = world;
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return func_190300_a(pos, Chunk.EnumCreateEntityType.IMMEDIATE);
    }

    /** getTileEntity; tiles here always exist with their block, so no type creates one. */
    @Nullable
    public TileEntity func_190300_a(BlockPos pos, Chunk.EnumCreateEntityType type) {
        return field_72815_e.func_175625_s(pos);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return field_72815_e.func_180495_p(pos);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return field_72815_e.func_175623_d(pos);
    }

    @Override
    public Biome func_180494_b(BlockPos pos) {
        return field_72815_e.func_180494_b(pos);
    }
}
