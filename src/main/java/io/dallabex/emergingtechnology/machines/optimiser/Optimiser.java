package io.dallabex.emergingtechnology.machines.optimiser;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Optimiser has no screen. Cores go in through its item handler or by a click with them in
 * hand; a click with an empty hand takes them back out.
 */
public class Optimiser extends MachineBase implements ITileEntityProvider {

    public Optimiser() {
        super(Material.field_151573_f, "optimiser");
        func_149672_a(SoundType.field_185852_e);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        int energy = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.energyUsage;
        int water = EmergingTechnologyConfig.ELECTRICS_MODULE.OPTIMISER.waterUsage;

        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.OPTIMISER_DESC));
            tooltip.add(Lang.getRequired(energy, ResourceTypeEnum.ENERGY));
            tooltip.add(Lang.getRequired(water, ResourceTypeEnum.WATER));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_175625_s(pos);

        if (!(tile instanceof OptimiserTileEntity)) {
            return false;
        }

        // The server does the work; the client just takes the click.
        if (world.field_72995_K) {
            return true;
        }

        OptimiserTileEntity optimiser = (OptimiserTileEntity) tile;
        ItemStack held = player.func_184586_b(hand);

        if (held.func_190926_b()) {
            ItemStack taken = optimiser.itemHandler.extractItem(OptimiserTileEntity.SLOT_CORES, 64, false);
            if (!taken.func_190926_b()) {
                player.func_184611_a(hand, taken);
            }
            return true;
        }

        // The slot refuses anything that is not a core.
        ItemStack rest = optimiser.itemHandler.insertItem(OptimiserTileEntity.SLOT_CORES, held, false);

        if (rest.func_190916_E() != held.func_190916_E()) {
            player.func_184611_a(hand, rest);
            return true;
        }

        return false;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new OptimiserTileEntity();
    }
}
