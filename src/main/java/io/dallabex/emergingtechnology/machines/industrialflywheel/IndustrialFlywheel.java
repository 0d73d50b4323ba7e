package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.handlers.GuiHandler;
import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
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
 * The controller of the Industrial Flywheel. It sits in the middle of one face of the 3x3x3 build,
 * facing out; the rotor is the block straight behind it.
 */
public class IndustrialFlywheel extends SimpleMachineBase implements ITileEntityProvider {

    // Horizontal only. The tile reads the facing back from the metadata.
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public IndustrialFlywheel() {
        super(Material.field_151573_f, "industrialflywheel");

        func_149672_a(SoundType.field_185852_e);
        func_149711_c(2.0f);

        this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The screen is opened from the server; the client just takes the click.
        if (worldIn.field_72995_K) {
            return true;
        }

        playerIn.openGui(EmergingTechnology.instance, GuiHandler.INDUSTRIAL_FLYWHEEL, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new IndustrialFlywheelTileEntity();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY,
            float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The front faces the player who placed it, so the build goes on behind it.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);

        // Down and up are not allowed, so they read as north.
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }

        return func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a();
    }
}
