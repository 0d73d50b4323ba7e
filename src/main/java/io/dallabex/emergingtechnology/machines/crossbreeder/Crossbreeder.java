package io.dallabex.emergingtechnology.machines.crossbreeder;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

// The Crossbreeder block: faces the player who placed it and shows whether its tile is working.
public class Crossbreeder extends MachineBase implements ITileEntityProvider {

	// Horizontal only; WORKING is not stored in metadata but read from the tile.
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	public static final PropertyBool WORKING = PropertyBool.func_177716_a("working");

	public Crossbreeder() {
		super(Material.field_151573_f, "crossbreeder");
		func_149672_a(SoundType.field_185852_e);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(WORKING, false));
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The screen is opened from the server; the client just takes the click.
		if (worldIn.field_72995_K) {
			return true;
		}

		playerIn.openGui(EmergingTechnology.instance, GuiHandler.CROSSBREEDER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

		return true;
	}

	public TileEntity func_149915_a(World worldIn, int meta) {
		return new CrossbreederTileEntity();
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING, WORKING);
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		// Through a chunk cache, look at an existing tile only.
		TileEntity tile = (worldIn instanceof ChunkCache)
				? ((ChunkCache) worldIn).func_190300_a(pos, Chunk.EnumCreateEntityType.CHECK)
				: worldIn.func_175625_s(pos);

		boolean working = tile instanceof CrossbreederTileEntity && ((CrossbreederTileEntity) tile).isWorking();

		return state.func_177226_a(WORKING, working);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
			float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// The front faces the player who placed it.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_82600_a(meta);

		// Down and up are not allowed, so they read as north.
		if (facing.func_176740_k() == EnumFacing.Axis.Y) {
			facing = EnumFacing.NORTH;
		}

		return func_176223_P().func_177226_a(FACING, facing);
	}

	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}
}
