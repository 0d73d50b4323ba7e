/*
 * The fluid tank block. Creating it supplies a TankTileEntity, and right-clicking it opens the
 * tank screen through the mod's GUI handler at the block's position.
 */
package io.dallabex.emergingtechnology.machines.tank;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// A tank for any one fluid; a click shows its contents.
public class Tank extends SimpleMachineBase implements ITileEntityProvider {

	public Tank() {
		super(Material.field_151573_f, "tank");
		func_149672_a(SoundType.field_185852_e);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The screen is opened from the server; the client just takes the click.
		if (worldIn.field_72995_K) {
			// Returning true on both sides marks the click as handled, so the held item is not
			// used as well.
			return true;
		}

		// The block's coordinates let the GUI handler find this tile to build the screen.
		playerIn.openGui(EmergingTechnology.instance, GuiHandler.TANK, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// A new tile for each placed block; the metadata is ignored.
		return new TankTileEntity();
	}
}
