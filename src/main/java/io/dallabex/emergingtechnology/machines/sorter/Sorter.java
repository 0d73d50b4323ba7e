package io.dallabex.emergingtechnology.machines.sorter;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The Smart Sorter block. Its facing, any of the six sides, is the side items go in; the tile
 * reads it back from the metadata.
 */
public class Sorter extends MachineBase implements ITileEntityProvider {

	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public Sorter() {
		super(Material.field_151573_f, "smartsorter");
		func_149672_a(SoundType.field_185852_e);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The screen is opened from the server; the client just takes the click.
		if (worldIn.field_72995_K) {
			return true;
		}

		playerIn.openGui(EmergingTechnology.instance, GuiHandler.SORTER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new SorterTileEntity();
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING);
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
			float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// The input side faces the player who placed it, up and down included.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer));
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}
}
