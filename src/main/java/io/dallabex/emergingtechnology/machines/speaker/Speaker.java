/*
 * Defines the speaker block, a machine base built with a fixed material and name and given a sound
 * type, which creates a new SpeakerTileEntity each time one is needed. Its item tooltip shows a
 * description and the listening range when extended tooltips are requested, and otherwise only a
 * hint line.
 */
package io.dallabex.emergingtechnology.machines.speaker;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Speaker extends SimpleMachineBase implements ITileEntityProvider {

	public Speaker() {
		super(Material.field_151573_f, "speaker");
		this.func_149672_a(SoundType.field_185852_e);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
		// Read each time the tooltip is built, so the range shown follows the current config
		// value.
		int radius = EmergingTechnologyConfig.ELECTRICS_MODULE.SPEAKER.listenRadius;

		if (KeyBindings.showExtendedTooltips()) {
			tooltip.add(Lang.get(Lang.SPEAKER_DESC));
			tooltip.add(Lang.getSpeakerRange(radius));
		} else {
			tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
		}
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new SpeakerTileEntity();
	}

	@Override
	public boolean func_149662_c(IBlockState iBlockState) {
		// Both of these state overrides return false for every state.
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState iBlockState) {
		return false;
	}
}
