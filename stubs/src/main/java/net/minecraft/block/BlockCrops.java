// Stand-in for Minecraft 1.12.2: a farmland crop with eight growth stages, grown by random ticks and bonemeal.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

/**
 * Holds a farmland crop whose age runs from 0 to 7. It grows on random ticks and by bonemeal, and
 * drops its crop or seeds. The growth chance on a random tick asks only whether farmland lies
 * directly below. Minecraft's crop instead weighs the moisture of the farmland around it and
 * lowers the chance when crops of the same kind are nearby. Unlike Forge's crop, this stub fires
 * no crop-growth events.
 */
public class BlockCrops extends BlockBush implements IGrowable {
    /** AGE, 0 (just planted) to 7 (ripe). */
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockCrops() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(func_185524_e(), Integer.valueOf(0)));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176488_a);
    }

    /** getAgeProperty. */
    protected PropertyInteger func_185524_e() {
        return field_176488_a;
    }

    /** getMaxAge. */
    public int func_185526_g() {
        return 7;
    }

    /** getAge. */
    protected int func_185527_x(IBlockState state) {
        return state.func_177229_b(func_185524_e()).intValue();
    }

    /** withAge. */
    public IBlockState func_185528_e(int age) {
        return func_176223_P().func_177226_a(func_185524_e(), Integer.valueOf(age));
    }

    /** isMaxAge. */
    public boolean func_185525_y(IBlockState state) {
        return func_185527_x(state) >= func_185526_g();
    }

    @Override
    protected boolean func_185514_i(IBlockState soil) {
        return soil.func_177230_c() == Blocks.field_150458_ak;
    }

    /** Crops need some light (8) or open sky as well as farmland. */
    @Override
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return (world.func_175671_l(pos) >= 8 || world.func_175678_i(pos)) && super.func_180671_f(world, pos, state);
    }

    /** A random tick: the crop may grow a stage when there is light 9 or more above it. */
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(world, pos, state, rand);
        if (world.func_180495_p(pos) != state || world.func_175671_l(pos.func_177984_a()) < 9) {
            return;
        }
        int age = func_185527_x(state);
        if (age < func_185526_g()) {
            // Farmland below makes growth faster: one chance in 7 rather than 26.
            float growth = world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150458_ak ? 4.0F : 1.0F;
            if (rand.nextInt((int) (25.0F / growth) + 1) == 0) {
                world.func_180501_a(pos, func_185528_e(age + 1), 2);
            }
        }
    }

    /** grow: bonemeal adds stages, up to ripe. */
    public void func_176487_g(World world, BlockPos pos, IBlockState state) {
        int age = Math.min(func_185527_x(state) + func_185529_b(world), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }

    /** getBonemealAgeIncrease: 2 to 5 stages. */
    protected int func_185529_b(World world) {
        return 2 + world.field_73012_v.nextInt(4);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return !func_185525_y(state);
    }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) {
        func_176487_g(world, pos, state);
    }

    /** getSeed. */
    protected Item func_149866_i() {
        return Items.field_151014_N;
    }

    /** getCrop. */
    protected Item func_149865_P() {
        return Items.field_151015_O;
    }

    /** A ripe crop drops its crop and some seeds; an unripe one a seed. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        boolean ripe = func_185525_y(state);
        drops.add(new ItemStack(ripe ? func_149865_P() : func_149866_i()));
        if (ripe) {
            Random rand = randomOf(world);
            for (int i = 0; i < 3 + fortune; i++) {
                if (rand.nextInt(2 * func_185526_g()) <= func_185527_x(state)) {
                    drops.add(new ItemStack(func_149866_i()));
                }
            }
        }
    }

    /** Pick-block gives the seed. */
    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(func_149866_i());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_185528_e(meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return func_185527_x(state);
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Crop;
    }
}
