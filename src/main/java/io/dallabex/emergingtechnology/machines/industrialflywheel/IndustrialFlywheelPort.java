/*
 * Shared block for the flywheel's input and output ports. Each port is a metal block with a FACING
 * property. FACING is set from the placer, stored as the block's metadata and updated through
 * rotation and mirroring. Each port creates an IndustrialFlywheelPortTileEntity. Subclasses only
 * supply the registry name and the description that the tooltip shows when extended tooltips are
 * on.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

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
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class IndustrialFlywheelPort extends SimpleMachineBase implements ITileEntityProvider {

    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

    private final TextComponentTranslation description;

    public IndustrialFlywheelPort(String name, TextComponentTranslation description) {

        super(Material.field_151573_f, name);

        this.description = description;

        func_149672_a(SoundType.field_185852_e);
        func_149711_c(2.0f);

        // NORTH is the default facing, the same side the port tile entity falls back to when it
        // has no world.
        this.func_180632_j(field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {

        // The description appears only while extended tooltips are enabled; otherwise the tooltip
        // shows the shift hint.
        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(this.description));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Every port block makes the same tile type. The tile's isInput decides later whether it
        // receives or extracts, based on its block's class.
        return new IndustrialFlywheelPortTileEntity();
    }

    @Override
    protected BlockStateContainer func_180661_e() {

        return new BlockStateContainer(this, FACING);
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
            float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {

        // The facing comes from the placed position and the placer, so a port faces according to
        // where it was placed from.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer));
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {

        // Rotation applies rot to the current facing and leaves other state as it is.
        return state.func_177226_a(FACING,
                rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {

        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_176203_a(int meta) {

        // Metadata holds only the facing index. This converts it back with the same EnumFacing
        // index lookup that the port tile's getFacing uses, so the two stay in step.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {

        return state.func_177229_b(FACING).func_176745_a();
    }
}
