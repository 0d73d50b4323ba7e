/*
 * Defines the water cistern block, whose contents live in a WaterCisternTileEntity created for
 * each placed block. Right-clicking with a fluid container moves fluid between the item and the
 * cistern on the server, while a main-hand click without one reports stored and maximum water. The
 * fill level is not kept in metadata; whenever the block state is resolved for display, the tile's
 * level is read into the LEVEL property.
 */
package io.dallabex.emergingtechnology.machines.watercistern;

import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WaterCistern extends SimpleMachineBase implements ITileEntityProvider {

    /**
     * Spans 0 to LEVELS inclusive, five values, which matches the range computeLevel can return.
     */
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, WaterCisternTileEntity.LEVELS);

    public WaterCistern() {
        super(Material.field_151573_f, "watercistern");
        func_149672_a(SoundType.field_185852_e);
        // Starts with LEVEL at 0, the empty look that is also used when no tile entity is found.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // The description and the configured capacity and rate appear only when extended tooltips
        // are requested; otherwise a single prompt line is added.
        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.WATERCISTERN_DESC));
            tooltip.add(Lang.getWaterCisternCapacity(WaterCisternTileEntity.getConfiguredCapacity(), WaterCisternTileEntity.getConfiguredRate()));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_175625_s(pos);

        if (!(tile instanceof WaterCisternTileEntity)) {
            return false;
        }

        WaterCisternTileEntity cistern = (WaterCisternTileEntity) tile;
        ItemStack held = player.func_184586_b(hand);

        // Any held item with a fluid handler goes through Forge's container interaction, which
        // fills or drains it against the cistern. The transfer runs only on the server, but true
        // is returned on both sides so the click counts as handled.
        if (!held.func_190926_b() && FluidUtil.getFluidHandler(held) != null) {
            if (!world.field_72995_K) {
                FluidUtil.interactWithFluidHandler(player, hand, cistern.fluidHandler);
            }

            return true;
        }

        // Only the main hand reports contents; an off-hand click without a container is left
        // unhandled.
        if (hand != EnumHand.MAIN_HAND) {
            return false;
        }

        if (!world.field_72995_K) {
            player.func_146105_b(Lang.getWaterCisternContents(cistern.getWater(), cistern.getCapacity()), true);
        }

        return true;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // A ChunkCache, as used while rendering chunks, is queried with CHECK so that a missing
        // tile entity is not created just to draw the block.
        TileEntity tile = world instanceof net.minecraft.world.ChunkCache
                ? ((net.minecraft.world.ChunkCache) world).func_190300_a(pos, net.minecraft.world.chunk.Chunk.EnumCreateEntityType.CHECK)
                : world.func_175625_s(pos);
        int level = tile instanceof WaterCisternTileEntity ? ((WaterCisternTileEntity) tile).getLevel() : 0;
        return state.func_177226_a(LEVEL, level);
    }

    @Override
    protected net.minecraft.block.state.BlockStateContainer func_180661_e() {
        return new net.minecraft.block.state.BlockStateContainer(this, LEVEL);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Every state saves as meta 0 and loads as the default, because the level is restored from
        // the tile entity instead.
        return 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new WaterCisternTileEntity();
    }
}
