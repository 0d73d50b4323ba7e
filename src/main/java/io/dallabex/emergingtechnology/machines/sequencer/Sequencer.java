/*
 * A horizontal-facing machine block with a WORKING flag, which opens the sequencer GUI and creates
 * a SequencerTileEntity for each placed block. Only FACING is written to metadata. WORKING is
 * rebuilt from the tile entity whenever func_176221_a is asked for the state. Placement, rotation
 * and mirroring all act on FACING alone. The item tooltip shows energy and water usage read from
 * config, or a shift hint.
 */
package io.dallabex.emergingtechnology.machines.sequencer;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Sequencer extends MachineBase implements ITileEntityProvider {
	/**
	 * Limited to the horizontal plane, so vertical facings are never valid values here.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	public static final PropertyBool WORKING = PropertyBool.func_177716_a("working");

	public Sequencer() {
		super(Material.field_151573_f, "sequencer");
		func_149672_a(SoundType.field_185852_e);
		// The default state faces NORTH and is not working; placement and metadata decoding start
		// from this state.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(WORKING, false));
	}

	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
		// Read from config on each tooltip call, so a changed config shows without a restart of
		// this block.
		int energy = EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.sequencerEnergyBaseUsage;
		int water = EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.sequencerWaterBaseUsage;

		if (KeyBindings.showExtendedTooltips()) {
			tooltip.add(Lang.get(Lang.SEQUENCER_DESC));
			tooltip.add(Lang.getRequired(energy, ResourceTypeEnum.ENERGY));
			tooltip.add(Lang.getRequired(water, ResourceTypeEnum.WATER));
		} else {
			tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
		}
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

		// When field_72995_K is set, the method returns true without opening anything, so the GUI
		// request is made only from the other side; both paths report the interaction as handled.
		if (worldIn.field_72995_K) {
			return true;
		}

		playerIn.openGui(EmergingTechnology.instance, GuiHandler.SEQUENCER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

		return true;
	}

	/**
	 * The meta argument is ignored; every call builds a fresh SequencerTileEntity.
	 */
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new SequencerTileEntity();
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING, WORKING);
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		// A ChunkCache is read through its own lookup with the CHECK mode, and any other accessor
		// goes through func_175625_s.
		TileEntity tile = (worldIn instanceof ChunkCache)
				? ((ChunkCache) worldIn).func_190300_a(pos,
						Chunk.EnumCreateEntityType.CHECK)
				: worldIn.func_175625_s(pos);

		// If the position holds no SequencerTileEntity, whether nothing or another type, the state
		// reports not working.
		boolean working = false;

		if (tile instanceof SequencerTileEntity) {
			working = ((SequencerTileEntity) tile).isWorking();
		}

		return state.func_177226_a(WORKING, working);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
			float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// FACING is derived from the placer's facing through func_176734_d, and WORKING keeps its
		// default of false.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(FACING,
				rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_82600_a(meta);

		// FACING accepts only horizontal values, so a vertical facing decoded from meta falls back
		// to NORTH.
		if (facing.func_176740_k() == EnumFacing.Axis.Y) {
			facing = EnumFacing.NORTH;
		}

		return func_176223_P().func_177226_a(FACING, facing);
	}

	/**
	 * Only FACING's index is stored, and func_176203_a reverses it; WORKING is never saved and
	 * comes back through func_176221_a.
	 */
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}
}
