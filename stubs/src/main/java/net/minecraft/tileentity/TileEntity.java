// Stand-in for Minecraft 1.12.2 with Forge: data and behaviour kept for one placed block.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity implements ICapabilityProvider {
    /** world. */
    protected World field_145850_b;
    /** pos. */
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    /** tileEntityInvalid. */
    protected boolean field_145846_f;

    /** getWorld. */
    public World func_145831_w() {
        return field_145850_b;
    }

    /** setWorld. */
    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    /** getPos. */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos. */
    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /** getBlockType: the block at the tile's position (null without a world). */
    @Nullable
    public Block func_145838_q() {
        return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c();
    }

    /** getBlockMetadata: the metadata of the block state at the tile's position (0 without a world). */
    public int func_145832_p() {
        if (field_145850_b == null) {
            return 0;
        }
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        return state.func_177230_c().func_176201_c(state);
    }

    /** markDirty: the chunk needs saving (nothing is saved here). */
    public void func_70296_d() {
    }

    /** isInvalid. */
    public boolean func_145837_r() {
        return field_145846_f;
    }

    /** invalidate: the tile left the world. */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** Forge: called when the tile joins a world. */
    public void onLoad() {
    }

    /** Forge: whether a state change at the position replaces this tile (by default when the block changes). */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /** getMaxRenderDistanceSquared. */
    public double func_145833_n() {
        return 4096.0D;
    }

    /** readFromNBT: the position. */
    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT: the registered id and the position. */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = GameRegistry.TILE_ENTITIES.get(getClass());
        if (id == null) {
            throw new RuntimeException("no tile entity name registered for " + getClass().getName());
        }
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** getUpdateTag: what a client gets with the chunk. */
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    /** getUpdatePacket: none by default. */
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    /** Forge: the client tile receives the server tile's update packet. */
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return false;
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return null;
    }
}
