/*
 * Plants the mod's hybrid crops on farmland in the test host and checks that growth, bonemeal and
 * drops follow the hybrid-crop config. Each test saves the four config values it may change and
 * restores them in a finally block, because CONFIG is shared static state that later tests would
 * otherwise see changed. The helpers lay farmland, right-click with a stack in the main hand, and
 * list a block's drops as count-x-name strings, so whole drop lists can be compared as one string.
 */
package io.dallabex.emergingtechnology.block.crops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModuleHybridCrops;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

public class HybridCropTest {

    private static final HydroponicsModuleHybridCrops CONFIG = EmergingTechnologyConfig.HYDROPONICS_MODULE.HYBRIDCROPS;
    private Host host;
    private EntityPlayerMP player;

    /** Farmland at x, 63, 0 and a player beside it; the returned spot above it is where a crop grows. */
    private BlockPos farmland(int x) {
        // The soil sits at y 63, so the crop spot returned is at y 64; the tests vary x so each
        // crop has its own soil.
        BlockPos soil = new BlockPos(x, 63, 0);
        host.world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P());
        return soil.func_177984_a();
    }

    /** The player right-clicks the top of the block under pos holding the stack. */
    private boolean use(BlockPos pos, ItemStack stack) {
        // The caller's own stack object goes into the hand, so its count afterwards shows what the
        // click used up, as the count checks below rely on.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The click hits the top face of the block below pos, so pos is where a planted block ends
        // up.
        return host.rightClick(player, pos.func_177977_b(), EnumFacing.UP);
    }

    /** What breaking the block at pos drops, "countxname" each. */
    private List<String> drops(BlockPos pos, int fortune) {
        IBlockState state = host.world.func_180495_p(pos);
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        // getDrops only fills the list from the state at pos and leaves the block in place, so the
        // same crop can be asked again; fortune is passed straight through.
        state.func_177230_c().getDrops(drops, host.world, pos, state, fortune);
        List<String> out = new ArrayList<>();
        for (ItemStack stack : drops) {
            // Each entry reads like "1xemergingtechnology:tomatoseeds".
            out.add(stack.func_190916_E() + "x" + stack.func_77973_b().getRegistryName());
        }
        return out;
    }

    private void boot() {
        host = Host.boot();
        player = host.player("Steve", new BlockPos(0, 64, -2));
    }

    private static int[] save() {
        // restore reads the values back in this same order: growth speed, bonemeal stages, extra
        // crop chance, extra seed chance.
        return new int[] { CONFIG.hybridGrowthSpeed, CONFIG.hybridBonemealStages, CONFIG.hybridExtraCropChance,
                CONFIG.hybridExtraSeedChance };
    }

    private static void restore(int[] saved) {
        CONFIG.hybridGrowthSpeed = saved[0];
        CONFIG.hybridBonemealStages = saved[1];
        CONFIG.hybridExtraCropChance = saved[2];
        CONFIG.hybridExtraSeedChance = saved[3];
    }

    @Test
    public void aSeedOnFarmlandGrowsTakesBonemealAndDropsPerTheConfig() {
        int[] saved = save();
        try {
            boot();
            BlockPos crop = farmland(0);
            ItemStack seeds = new ItemStack(ModItems.tomatoseeds, 2);
            assertTrue(use(crop, seeds));
            // Planting takes one seed from the stack of two, leaving one for the replant below.
            assertEquals(1, seeds.func_190916_E());
            // A very high random tick speed over 1000 ticks makes full growth near certain, so the
            // crop is expected to be ripe.
            host.world.randomTickSpeed = 4096;
            host.tick(1000);
            IBlockState ripe = host.world.func_180495_p(crop);
            assertSame(ModBlocks.tomatocrop, ripe.func_177230_c());
            assertTrue(((BlockCrops) ModBlocks.tomatocrop).func_185525_y(ripe));

            // Replanted with growth off: it stays a seedling, and bonemeal of no stages is refused.
            host.world.func_175656_a(crop, Blocks.field_150350_a.func_176223_P());
            // The spot was cleared back to air first, so the last seed can be planted on the same
            // farmland.
            assertTrue(use(crop, seeds));
            // The config changes after planting, so these checks also prove the crop reads the
            // values while it lives, not only when planted.
            CONFIG.hybridGrowthSpeed = 0;
            CONFIG.hybridBonemealStages = 0;
            host.tick(300);
            ItemStack bonemeal = new ItemStack(Items.field_151100_aR, 4, 15);
            // Bonemeal is used one block up, so the click lands on the crop's top; with zero
            // stages it is refused.
            assertFalse(use(crop.func_177984_a(), bonemeal));
            // A crop that is not ripe drops only its seed, even with fortune 3.
            assertEquals("[1xemergingtechnology:tomatoseeds]", drops(crop, 3).toString());

            CONFIG.hybridBonemealStages = 3;
            // Each accepted use adds three stages: 0 to 3 here, then 6, then ripe on the third
            // use.
            assertTrue(use(crop.func_177984_a(), bonemeal));
            assertEquals(3, ModBlocks.tomatocrop.func_176201_c(host.world.func_180495_p(crop)));
            use(crop.func_177984_a(), bonemeal);
            use(crop.func_177984_a(), bonemeal);
            // Ripe: bonemeal is no use, and fortune 2 rolls the extra crop three times, the seed once.
            assertFalse(use(crop.func_177984_a(), bonemeal));
            // Three of the four bonemeal were used; the refused clicks took none.
            assertEquals(1, bonemeal.func_190916_E());
            CONFIG.hybridExtraCropChance = 100;
            CONFIG.hybridExtraSeedChance = 100;
            // At 100 every roll succeeds: one base crop plus three extra from fortune 2 makes 4,
            // and one base seed plus one extra makes 2.
            assertEquals("[4xemergingtechnology:tomato, 2xemergingtechnology:tomatoseeds]", drops(crop, 2).toString());
        } finally {
            restore(saved);
        }
    }

    @Test
    public void eachSeedPlantsItsRegisteredCropWhichDropsItsOwnCropAndSeed() {
        // Seeds and crops are paired by index, so both arrays must keep the same order.
        Item[] seeds = { ModItems.tomatoseeds, ModItems.cucumberseeds, ModItems.cornseeds, ModItems.riceseeds,
                ModItems.onionseeds, ModItems.strawberryseeds, ModItems.grapeseeds, ModItems.chilipepperseeds };
        Item[] crops = { ModItems.tomato, ModItems.cucumber, ModItems.corn, ModItems.rice, ModItems.onion,
                ModItems.strawberry, ModItems.grapes, ModItems.chilipepper };
        int[] saved = save();
        try {
            // Extra chances are zeroed so each ripe crop drops exactly one crop and one seed.
            CONFIG.hybridExtraCropChance = 0;
            CONFIG.hybridExtraSeedChance = 0;
            boot();
            for (int i = 0; i < seeds.length; i++) {
                // Crops sit two blocks apart along x, each on its own farmland.
                BlockPos pos = farmland(2 * i);
                assertTrue(use(pos, new ItemStack(seeds[i])));
                Block crop = host.world.func_180495_p(pos).func_177230_c();
                assertTrue(crop instanceof HybridCrop);
                // The planted block must be the very object registered under its name, not just
                // one of the same class.
                assertSame(crop, ForgeRegistries.BLOCKS.getValue(crop.getRegistryName()));
                // The crop is set straight to its state for age 7, so no growing is needed before
                // the drops are read.
                host.world.func_175656_a(pos, ((BlockCrops) crop).func_185528_e(7));
                assertEquals("[1x" + crops[i].getRegistryName() + ", 1x" + seeds[i].getRegistryName() + "]",
                        drops(pos, 0).toString());
            }
        } finally {
            restore(saved);
        }
    }
}
