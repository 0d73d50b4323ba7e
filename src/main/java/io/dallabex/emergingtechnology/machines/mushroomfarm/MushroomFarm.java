/*
 * Defines the Mushroom Farm block, with two blockstate properties: a horizontal facing kept in
 * metadata, and a crop property that is never stored but is filled in by func_176221_a from the
 * block's MushroomFarmTileEntity. The nested Crop enum turns the species and growth stage that the
 * tile entity reports into one of ten model names. Clicking opens the farm's screen through
 * GuiHandler. The tile's stage also decides whether spore particles are drawn on the client.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;
import java.util.Random;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// The block itself: material, blockstate properties, facing and the GUI click
public class MushroomFarm extends MachineBase implements ITileEntityProvider {

	// Ten model sets in total: an empty block and three stages per species.
	public enum Crop implements IStringSerializable {
		/**
		 * Each constant's string is what func_176610_l returns, so it is the name this value has
		 * in the crop property.
		 */
		NONE("none"),
		RED1("red1"), RED2("red2"), RED3("red3"),
		BROWN1("brown1"), BROWN2("brown2"), BROWN3("brown3"),
		OTHER1("other1"), OTHER2("other2"), OTHER3("other3");

		private final String name;

		Crop(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}

		// From the species and growth stage the TileEntity reports; stages
		// above three show as the third
		public static Crop of(int species, int stage) {
			// A stage of zero or below means nothing is planted, whatever the species.
			if (stage <= 0) {
				return NONE;
			}

			// This clamps the stage to STAGES and makes it zero-based. For example, stage 5 gives
			// min(5, STAGES) - 1, which is index 2 when STAGES is 3, so the third model is picked.
			int index = Math.min(stage, MushroomFarmTileEntity.STAGES) - 1;

			if (species == MushroomFarmTileEntity.SPECIES_RED) {
				return new Crop[] {RED1, RED2, RED3}[index];
			}

			if (species == MushroomFarmTileEntity.SPECIES_BROWN) {
				return new Crop[] {BROWN1, BROWN2, BROWN3}[index];
			}

			if (species == MushroomFarmTileEntity.SPECIES_OTHER) {
				return new Crop[] {OTHER1, OTHER2, OTHER3}[index];
			}

			// Any other species shows the empty model even with a positive stage.
			return NONE;
		}
	}

	/**
	 * FACING takes only horizontal values, which is why func_176203_a sends vertical metas to
	 * north.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a(
			"facing", EnumFacing.Plane.HORIZONTAL);
	/**
	 * CROP accepts every Crop constant, so each facing can be paired with any of the ten crop
	 * models.
	 */
	public static final PropertyEnum<Crop> CROP = PropertyEnum.func_177709_a("crop", Crop.class);

	public MushroomFarm() {
		super(Material.field_151573_f, "mushroomfarm");
		func_149672_a(SoundType.field_185852_e);
		// The default state faces north with nothing planted. Placement replaces the facing, and
		// the crop is only ever set from the tile entity.
		func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(CROP, Crop.NONE));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
		// Reads the configured base energy and water figures shown in the extended tooltip.
		int energy = EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmEnergyBaseUsage;
		int water = EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmWaterBaseUsage;

		// The description and usage lines appear only while the key binding reports extended
		// tooltips; otherwise a single hint line is shown.
		if (KeyBindings.showExtendedTooltips()) {
			tooltip.add(Lang.get(Lang.MUSHROOMFARM_DESC));
			tooltip.add(Lang.getRequired(energy, ResourceTypeEnum.ENERGY));
			tooltip.add(Lang.getRequired(water, ResourceTypeEnum.WATER));
		} else {
			tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
		}
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// When field_72995_K is set, the click is reported as handled without opening anything.
		if (worldIn.field_72995_K) {
			return true;
		}
		// GuiHandler.MUSHROOM_FARM selects the screen, and the three ints are the block's x, y and
		// z.
		playerIn.openGui(EmergingTechnology.instance, GuiHandler.MUSHROOM_FARM,
				worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		// Each placed block gets a new MushroomFarmTileEntity; meta is not used.
		return new MushroomFarmTileEntity();
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// Both properties must be registered here before the constructor and func_176221_a can set
		// them.
		return new BlockStateContainer(this, FACING, CROP);
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		// The crop is not stored in meta; read it from the TileEntity, without
		// creating one when reading through a chunk cache
		TileEntity tile = worldIn instanceof ChunkCache
				? ((ChunkCache) worldIn).func_190300_a(pos, Chunk.EnumCreateEntityType.CHECK)
				: worldIn.func_175625_s(pos);

		// A missing or different tile entity shows the empty model instead of failing on the cast
		// below.
		if (!(tile instanceof MushroomFarmTileEntity)) {
			return state.func_177226_a(CROP, Crop.NONE);
		}

		MushroomFarmTileEntity farm = (MushroomFarmTileEntity) tile;

		// For example, SPECIES_BROWN at stage 2 gives BROWN2.
		return state.func_177226_a(CROP, Crop.of(farm.getSpecies(), farm.getStage()));
	}

	// From stage two up, one display tick in three spawns a spore particle
	// at the front face
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// nextInt(3) is zero one time in three, so two calls in three return before any tile
		// lookup.
		if (rand.nextInt(3) != 0) {
			return;
		}

		TileEntity tile = worldIn.func_175625_s(pos);

		if (!(tile instanceof MushroomFarmTileEntity) || ((MushroomFarmTileEntity) tile).getStage() < 2) {
			return;
		}

		EnumFacing front = stateIn.func_177229_b(FACING);
		// The x and z offsets of this second facing move the particle sideways along the front
		// face.
		EnumFacing across = front.func_176746_e();
		// spread falls between -0.3 and 0.3 blocks either side of the face's centre.
		double spread = (rand.nextDouble() - 0.5) * 0.6;

		// The 0.52 places the particle just outside the face. For a north-facing farm the z offset
		// is -1, so z = pos + 0.5 - 0.52 = pos - 0.02, while x takes the spread.
		double x = pos.func_177958_n() + 0.5 + front.func_82601_c() * 0.52 + across.func_82601_c() * spread;
		// The height runs from 0.35 to 0.75 above the block's base.
		double y = pos.func_177956_o() + 0.35 + rand.nextDouble() * 0.4;
		double z = pos.func_177952_p() + 0.5 + front.func_82599_e() * 0.52 + across.func_82599_e() * spread;

		worldIn.func_175688_a(EnumParticleTypes.TOWN_AURA, x, y, z, 0, 0, 0);
	}

	// Face the placer
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing,
			float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Uses the reverse of the placer's horizontal facing, so the front looks back at the
		// player.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		// Rotation and mirroring move only FACING; the crop is read from the tile entity in any
		// case.
		return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_82600_a(meta);

		// Vertical metas fall back to north, horizontal facings only
		if (facing.func_176740_k() == EnumFacing.Axis.Y) {
			facing = EnumFacing.NORTH;
		}

		// The crop stays NONE here, and func_176221_a fills it in later.
		return func_176223_P().func_177226_a(FACING, facing);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Only the facing's index is written to meta; CROP never is.
		return state.func_177229_b(FACING).func_176745_a();
	}

	// Not an opaque cube, so the light the farm reads reaches inside it.
	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
