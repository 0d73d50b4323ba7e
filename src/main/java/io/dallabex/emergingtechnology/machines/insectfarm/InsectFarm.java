package io.dallabex.emergingtechnology.machines.insectfarm;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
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
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Insect Farm has no screen. Pipes and hoppers use its item handler; by hand, a click with
 * feed or larvae puts them in, a click with an empty hand takes out what it made, and a click with
 * insect meal or frass picks which of the two it makes.
 */
public class InsectFarm extends SimpleMachineBase implements ITileEntityProvider {

    public InsectFarm() {
        super(Material.field_151573_f, "insectfarm");
        func_149672_a(SoundType.field_185852_e);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        int energy = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmEnergyBaseUsage;
        int water = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmWaterBaseUsage;

        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.INSECTFARM_DESC));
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

        if (!(tile instanceof InsectFarmTileEntity)) {
            return false;
        }

        // The server does the work; the client just takes the click.
        if (world.field_72995_K) {
            return true;
        }

        InsectFarmTileEntity farm = (InsectFarmTileEntity) tile;
        ItemStack held = player.func_184586_b(hand);

        if (held.func_190926_b()) {
            takeProduce(farm, player, hand);
            return true;
        }

        if (held.func_77973_b() == ModItems.insectmeal || held.func_77973_b() == ModItems.insectfrass) {
            boolean frass = held.func_77973_b() == ModItems.insectfrass;
            farm.setProduceFrass(frass);
            farm.func_70296_d();
            player.func_146105_b(Lang.getInsectFarmProduct(
                    new TextComponentTranslation(held.func_77977_a() + ".name")), true);
            return true;
        }

        // Feed goes to the feed slot and larvae to the larvae slot; the slots refuse anything else.
        ItemStack rest = farm.itemHandler.insertItem(InsectFarmTileEntity.SLOT_FEED, held, false);
        rest = farm.itemHandler.insertItem(InsectFarmTileEntity.SLOT_SEED, rest, false);

        if (rest.func_190916_E() != held.func_190916_E()) {
            player.func_184611_a(hand, rest);
            return true;
        }

        return false;
    }

    // Hands over the farm's meal or frass, or failing that its spare larvae.
    private static void takeProduce(InsectFarmTileEntity farm, EntityPlayer player, EnumHand hand) {
        for (int slot : new int[] { InsectFarmTileEntity.SLOT_OUTPUT, InsectFarmTileEntity.SLOT_LARVAE }) {
            ItemStack taken = farm.itemHandler.extractItem(slot, 64, false);

            if (!taken.func_190926_b()) {
                player.func_184611_a(hand, taken);
                return;
            }
        }
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new InsectFarmTileEntity();
    }
}
