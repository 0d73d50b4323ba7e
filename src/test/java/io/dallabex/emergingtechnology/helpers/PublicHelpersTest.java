/*
 * Checks two shared helpers against a freshly booted Host world. WorldHelper.getLoadedTileEntity
 * must return the very tile entity the world holds at a placed speaker, and null for a position
 * below the world or a null world. AnalyzerHelper must print whole numbers in space-separated
 * groups of three and round rates for display.
 */
package io.dallabex.emergingtechnology.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import standin.Host;

public class PublicHelpersTest {

    @Test
    public void loadedTileEntityIsFoundOnlyInsideTheWorld() {
        Host host = Host.boot();
        BlockPos pos = new BlockPos(0, 64, 0);
        host.world.func_175656_a(pos, ModBlocks.speaker.func_176223_P());
        assertNotNull(WorldHelper.getLoadedTileEntity(host.world, pos));
        assertSame(host.world.func_175625_s(pos), WorldHelper.getLoadedTileEntity(host.world, pos));
        assertNull(WorldHelper.getLoadedTileEntity(host.world, new BlockPos(0, -1, 0)));
        assertNull(WorldHelper.getLoadedTileEntity(null, pos));
    }

    @Test
    public void numbersAreGroupedAndRatesRounded() {
        assertEquals("999", AnalyzerHelper.formatNumber(999));
        assertEquals("12 450", AnalyzerHelper.formatNumber(12450));
        assertEquals("-1 234 567", AnalyzerHelper.formatNumber(-1234567));
        // Rates print as 0 when negative and as <0.1 when positive but small. Otherwise they keep
        // one decimal and drop a trailing .0, so 3.96 rounds to 4.0 and prints 4, and 9.96 prints
        // 10. A rate as large as 12345.4 loses its decimal and is grouped like formatNumber.
        assertEquals("0", AnalyzerHelper.formatRate(-3));
        assertEquals("<0.1", AnalyzerHelper.formatRate(0.04));
        assertEquals("2.3", AnalyzerHelper.formatRate(2.34));
        assertEquals("4", AnalyzerHelper.formatRate(3.96));
        assertEquals("10", AnalyzerHelper.formatRate(9.96));
        assertEquals("12 345", AnalyzerHelper.formatRate(12345.4));
    }
}
