/*
 * Defines the flywheel machine block: a horizontally facing, animated block that creates a
 * FlywheelTileEntity for itself and opens the flywheel GUI on the server when right-clicked.
 * Facing is chosen at placement from the placer, carried through rotation and mirroring, and
 * stored in metadata as the facing index. The block state is an extended state holding Forge's
 * static flag and an unlisted animation property, so chunk rendering and FlywheelRenderer can each
 * draw their own part of the model. The item tooltip shows configured capacity, transfer rate and
 * spin-down only while the extended-tooltip key is held.
 */
package io.dallabex.emergingtechnology.machines.flywheel;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.common.property.Properties;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Flywheel extends SimpleMachineBase implements
        ITileEntityProvider {

    /**
     * Only the four horizontal directions are allowed here, which is why metadata decoding below
     * has to remap up and down.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public Flywheel() {
        super(Material.field_151573_f, "flywheel");

        func_149672_a(SoundType.field_185852_e);

        // The default state faces north, so any state built from the default carries a valid
        // horizontal facing.
        this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {

        // Config values are read each time the tooltip is built rather than cached in the block.
        int capacity = EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelCapacity;
        int rate = EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelTransferRate;
        int spinDown = EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelSpinDownPerMille;

        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.FLYWHEEL_DESC));
            tooltip.add(Lang.getCapacity(capacity, ResourceTypeEnum.ENERGY));
            tooltip.add(Lang.getTransferRate(rate));
            
            // A spin-down of zero or less adds no line, so the tooltip then lists only
            // description, capacity and rate.
            if(spinDown > 0) {
                tooltip.add(Lang.getFlywheelSpinDown(spinDown));
            }
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // The cutout layer lets fully transparent texels of the model be skipped instead of drawn
        // as solid.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client the click is reported as handled without opening anything; only the server
        // side opens the GUI, passing the block's coordinates to the handler.
        if (worldIn.field_72995_K) {
            return true;
        } else {
            playerIn.openGui(EmergingTechnology.instance, GuiHandler.FLYWHEEL, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new FlywheelTileEntity();
    }

    protected ExtendedBlockState createBlockState() {
        // The listed properties are FACING and the static flag; the animation state is unlisted so
        // it can be set per render without being a stored block state.
        return new ExtendedBlockState(this, new IProperty[]{FACING, Properties.StaticProperty}, new IUnlistedProperty[]{Properties.AnimationProperty});
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The static flag is always true in the world state, so chunk rendering draws the static
        // parts; FlywheelRenderer switches it to false to draw the animated parts.
        return state.func_177226_a(Properties.StaticProperty, true);
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // Facing is the opposite of the placer's horizontal facing so the front turns toward the
        // player: a placer looking north gives FACING south.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        // Mirroring is turned into the matching rotation and applied to the whole state.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The index is wrapped into the six directions; 0 and 1 (down and up) are not valid for
        // FACING and fall back to north. For example meta 5 gives east and meta 0 gives north.
        EnumFacing facing = EnumFacing.func_82600_a(meta);

        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }

        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Horizontal facings have indices 2 to 5, which decoding above maps back to the same
        // direction, so the round trip keeps the facing.
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // The vanilla state-container hook delegates to the extended-state builder so the unlisted
        // animation property is included.
        return this.createBlockState();
    }
}
