package io.dallabex.emergingtechnology.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
    public void formedStructureIsOutlinedInDustOnTheServerOnly() {
        Host host = Host.boot();
        StructureEffects.showFormed(host.world, new BlockPos(2, 66, 2), new BlockPos(0, 64, 0));
        // Twelve edges of 3.12 blocks, 13 points each.
        assertEquals(156, host.world.particles.size());
        assertTrue(host.world.particles.contains("REDSTONE -0.06 63.94 -0.06 x2"));
        assertTrue(host.world.particles.contains("REDSTONE 3.06 67.06 3.06 x2"));
        StructureEffects.showFormed(host.client, new BlockPos(2, 66, 2), new BlockPos(0, 64, 0));
        assertTrue(host.client.particles.isEmpty());
    }

    @Test
    public void numbersAreGroupedAndRatesRounded() {
        assertEquals("999", AnalyzerHelper.formatNumber(999));
        assertEquals("12 450", AnalyzerHelper.formatNumber(12450));
        assertEquals("-1 234 567", AnalyzerHelper.formatNumber(-1234567));
        assertEquals("0", AnalyzerHelper.formatRate(-3));
        assertEquals("<0.1", AnalyzerHelper.formatRate(0.04));
        assertEquals("2.3", AnalyzerHelper.formatRate(2.34));
        assertEquals("4", AnalyzerHelper.formatRate(3.96));
        assertEquals("10", AnalyzerHelper.formatRate(9.96));
        assertEquals("12 345", AnalyzerHelper.formatRate(12345.4));
    }
}
