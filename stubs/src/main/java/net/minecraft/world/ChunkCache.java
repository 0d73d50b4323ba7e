// Stand-in for Minecraft 1.12.2: the read-only view of a world region that chunk rendering uses.
// Nothing here builds one; the mod only checks for it.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public abstract class ChunkCache implements IBlockAccess {
    /** getTileEntity with a creation mode. */
    @Nullable
    public abstract TileEntity func_190300_a(BlockPos pos, Chunk.EnumCreateEntityType type);
}
