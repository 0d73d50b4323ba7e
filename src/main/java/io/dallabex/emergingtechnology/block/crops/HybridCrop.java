/*
 * Defines a crop block whose seed and harvest items come from suppliers. Its random growth, its
 * bonemeal and its extra drops are each decided by a value in the hybrid crops section of
 * EmergingTechnologyConfig. Each config value is read when it is used, so a changed value takes
 * effect without rebuilding the block.
 */
package io.dallabex.emergingtechnology.block.crops;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class HybridCrop extends BlockCrops {

    /**
     * Used by getDrops only when the block is queried through an IBlockAccess that is not a World.
     */
    private static final Random RANDOM = new Random();

    /**
     * The suppliers are resolved by get() inside the overriding methods and never in the
     * constructor, so the items do not need to exist yet when the block is built.
     */
    private final Supplier<Item> seed;
    private final Supplier<Item> crop;

    public HybridCrop(String name, Supplier<Item> seed, Supplier<Item> crop) {

        this.seed = seed;
        this.crop = crop;

        this.setRegistryName("emergingtechnology", name);
        this.func_149663_c("emergingtechnology." + name);
    }

    @Override
    protected Item func_149866_i() {
        return this.seed.get();
    }

    @Override
    protected Item func_149865_P() {
        return this.crop.get();
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {

        // nextInt(100) returns 0 to 99, so hybridGrowthSpeed acts as a percentage. At 25, about
        // one tick in four reaches the parent logic; 100 or more always reaches it, and 0 or less
        // never does.
        if (rand.nextInt(100) < EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS.hybridGrowthSpeed) {
            // Grow as a normal crop
            super.func_180650_b(worldIn, pos, state, rand);
        } else {
            // Skip growth this tick, only check whether the crop can stay
            this.func_176475_e(worldIn, pos, state);
        }
    }

    @Override
    protected int func_185529_b(World worldIn) {
        // Growth stages added by one use of bonemeal
        return EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS.hybridBonemealStages;
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        // Bonemeal only works when it adds any stages
        boolean canBonemeal = EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS.hybridBonemealStages > 0;
        // When hybridBonemealStages is zero, the parent check is short-circuited and never runs.
        return canBonemeal && super.func_176473_a(worldIn, pos, state, isClient);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {

        // When func_185525_y is false for this state, the harvest is one seed and no crop.
        if (!func_185525_y(state)) {
            drops.add(new ItemStack(func_149866_i()));
            return;
        }

        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;

        int crops = 1;

        // There is one roll for each fortune level plus one. Fortune 2 makes three rolls, so crops
        // ends between 1 and 4. A negative fortune makes no rolls and leaves a single crop.
        for (int i = 0; i <= fortune; ++i) {
            if (rand.nextInt(100) < EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS.hybridExtraCropChance) {
                crops += 1;
            }
        }

        int seeds = 1;

        // The seed gets one roll whatever the fortune, so seeds is always 1 or 2.
        if (rand.nextInt(100) < EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS.hybridExtraSeedChance) {
            seeds += 1;
        }

        // Give player a crop as normal
        drops.add(new ItemStack(func_149865_P(), crops));
        // Give player seeds
        drops.add(new ItemStack(func_149866_i(), seeds));
    }
}
