// Stand-in for Minecraft 1.12.2: a small plant that needs the right soil below it and breaks without it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class BlockBush extends Block implements IPlantable {

    public BlockBush() {
        this(Material.field_151585_k);
    }

    protected BlockBush(Material material) {
        super(material);
        func_149675_a(true);
        func_149672_a(SoundType.field_185850_c);
    }

    /** canSustainBush: the soil this plant grows on. */
    protected boolean func_185514_i(IBlockState soil) {
        Block block = soil.func_177230_c();
        return block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak;
    }

    /** canBlockStay: the soil below still carries the plant. */
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        BlockPos below = pos.func_177977_b();
        IBlockState soil = world.func_180495_p(below);
        return soil.func_177230_c().canSustainPlant(soil, world, below, EnumFacing.UP, this);
    }

    /** checkAndDropBlock: a plant that cannot stay leaves air (the stand-in has no item entities to drop). */
    protected void func_176475_e(World world, BlockPos pos, IBlockState state) {
        if (!func_180671_f(world, pos, state)) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block changed, BlockPos fromPos) {
        func_176475_e(world, pos, state);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        func_176475_e(world, pos, state);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Plains;
    }
}
