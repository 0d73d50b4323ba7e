/*
 * Tests the site checks of four machine helpers in a booted Host world, with blocks laid out
 * around one fixed position. They cover atmospheric water from biome humidity and rain, the
 * desalinator's sea-biome and water-count rule, and the industrial collector's floating
 * multiblock. They also cover the thermoelectric survey of the six faces. Each test boots its own
 * world and places blocks through set at offsets from POS. Tests that change a config field or
 * ModBlocks.industrialhopper put the old value back in finally, since those statics outlive a
 * single test.
 */
package io.dallabex.emergingtechnology.helpers.machines;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.hydroponics.HydroponicsModuleAtmospheric;
import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import standin.Host;

public class SiteHelpersTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Places block at POS plus (dx, dy, dz); every layout in these tests is written as offsets
     * from POS.
     */
    private static void set(World world, Block block, int dx, int dy, int dz) {
        world.func_175656_a(POS.func_177982_a(dx, dy, dz), block.func_176223_P());
    }

    @Test
    public void atmosphericWaterFollowsHumidityAndRain() {
        World world = Host.boot().world;
        HydroponicsModuleAtmospheric config = EmergingTechnologyConfig.HYDROPONICS_MODULE.ATMOSPHERIC;
        // Saved so the finally block can restore the shared config value the test overwrites
        // below.
        int base = config.atmosphericWaterGenerated;
        try {
            // The default biome reads humidity 40 and yields 20, and rain with open sky above
            // raises it to 30.
            assertEquals(40, AtmosphericHelper.getHumidity(world, POS));
            assertEquals(20, AtmosphericHelper.getWaterGenerated(world, POS));
            world.setRaining(true);
            assertEquals(30, AtmosphericHelper.getWaterGenerated(world, POS));
            // Stone right on top, or a glass roof higher up, keeps the rain off.
            set(world, Blocks.field_150348_b, 0, 1, 0);
            assertEquals(20, AtmosphericHelper.getWaterGenerated(world, POS));
            set(world, Blocks.field_150350_a, 0, 1, 0);
            set(world, Blocks.field_150359_w, 0, 5, 0);
            assertEquals(20, AtmosphericHelper.getWaterGenerated(world, POS));
            // Past the minimum, a scaled amount that rounds to nothing still gives 1.
            config.atmosphericWaterGenerated = 1;
            assertEquals(1, AtmosphericHelper.getWaterGenerated(world, POS));
            // A desert is below the minimum humidity.
            world.setBiome(POS, Biomes.field_76769_d);
            assertEquals(0, AtmosphericHelper.getWaterGenerated(world, POS));
        } finally {
            config.atmosphericWaterGenerated = base;
        }
    }

    @Test
    public void desalinatorNeedsASeaBiomeAndEightWaterBlocksInItsSquare() {
        World world = Host.boot().world;
        // Seven blocks go on the edge of the square: i = 0 to 4 fill row z = -2 from x = -2 to 2,
        // and i = 5 and 6 land at (-2, 2) and (-1, 2). Only i = 0 uses the other block.
        for (int i = 0; i < 7; i++) {
            set(world, i == 0 ? Blocks.field_150358_i : Blocks.field_150355_j, i % 5 - 2, 0, i / 5 * 4 - 2);
        }
        set(world, Blocks.field_150355_j, 3, 0, 0);
        world.setBiome(POS, Biomes.field_76771_b);
        // With one more block at (3, 0, 0) the check still fails, and it passes only once (2, 0,
        // 2) is added.
        assertFalse(DesalinatorHelper.canOperate(world, POS));
        set(world, Blocks.field_150355_j, 2, 0, 2);
        assertTrue(DesalinatorHelper.canOperate(world, POS));
        // The same blocks in a biome that is not a sea fail again, so both the biome and the count
        // are required.
        world.setBiome(POS, Biomes.field_76772_c);
        assertFalse(DesalinatorHelper.canOperate(world, POS));
    }

    @Test
    public void industrialCollectorFloatsInARingOfHoppersOnTheSea() {
        World world = Host.boot().world;
        world.setBiome(POS, Biomes.field_150575_M);
        // The 7 x 7 layer around POS, POS itself included, is glass except columns dx = -3 and dx
        // = 3 with dz from -2 to 3. Those columns are water, 2 x 6 = 12 blocks.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                set(world, Math.abs(dx) == 3 && dz > -3 ? Blocks.field_150355_j : Blocks.field_150359_w, dx, 0, dz);
            }
        }
        // Twelve water blocks as configured; the hopper block is unset, so no ring is whole.
        assertFalse(IndustrialCollectorHelper.canOperate(world, POS));
        try {
            // Making the hopper block glass turns the glass of the layout into hoppers.
            ModBlocks.industrialhopper = Blocks.field_150359_w;
            assertTrue(IndustrialCollectorHelper.canOperate(world, POS));
            set(world, Blocks.field_150355_j, 0, 1, 0);
            // Water directly above POS is enough to make the collector count as not floating.
            assertFalse(IndustrialCollectorHelper.isFloatingInWater(world, POS));
            set(world, Blocks.field_150350_a, 0, 1, 0);
            set(world, Blocks.field_150348_b, 3, 0, 3);
            // Stone at (3, 0, 3) replaces one of the twelve water blocks, leaving 11, and floating
            // fails.
            assertFalse(IndustrialCollectorHelper.isFloatingInWater(world, POS));
            set(world, Blocks.field_150348_b, 1, 0, 1);
            // (1, 0, 1) is one of the glass positions now read as hopper, so stone there breaks
            // the structure check.
            assertFalse(IndustrialCollectorHelper.isValidMultiblockStructure(world, POS));
        } finally {
            // ModBlocks fields are static and shared by every test in the run, so the field goes
            // back to null.
            ModBlocks.industrialhopper = null;
        }
    }

    @Test
    public void thermoelectricScoresHotAndColdFacesByBlockThenMaterial() {
        World world = Host.boot().world;
        set(world, Blocks.field_150353_l, 0, -1, 0);
        set(world, Blocks.field_150403_cj, 0, 1, 0);
        set(world, Blocks.field_150355_j, 0, 0, -1);
        set(world, Blocks.field_150480_ab, 0, 0, 1);
        set(world, Blocks.field_189877_df, 1, 0, 0);
        set(world, Blocks.field_150348_b, -1, 0, 0);
        // The survey returns two totals, passed in order to getUnits; here 4 and 3 give 3 units.
        int[] survey = ThermoelectricHelper.survey(world, POS);
        assertArrayEquals(new int[] { 4, 3 }, survey);
        assertEquals(3, ThermoelectricHelper.getUnits(survey[0], survey[1]));
        // Blocks not listed score by their material.
        assertEquals(2, ThermoelectricHelper.getHeat(new Block(Material.field_151587_i).func_176223_P()));
        assertEquals(2, ThermoelectricHelper.getCold(new Block(Material.field_151598_x).func_176223_P()));
        // Stone and faces past the world's top score nothing.
        BlockPos top = new BlockPos(0, 255, 0);
        world.func_175656_a(top.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        assertArrayEquals(new int[] { 0, 0 }, ThermoelectricHelper.survey(world, top));
    }
}
