/*
 * Sets two flywheel states, built from metadata 2 and 5, and a stone state in one world. It
 * expects the flywheel matcher to accept only the first of these and to reject stone and null. A
 * matcher for stone is expected to accept stone's placed state.
 */
package io.dallabex.emergingtechnology.worldgen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import standin.Host;

public class BlockStateMatcherTest {

    @Test
    public void onlyTheBlocksMetaZeroStateMatches() {
        World world = Host.boot().world;
        BlockPos north = new BlockPos(0, 64, 0);
        BlockPos east = new BlockPos(1, 64, 0);
        BlockPos stone = new BlockPos(2, 64, 0);
        // Meta 0 of a flywheel is a north-facing one.
        world.func_175656_a(north, ModBlocks.flywheel.func_176203_a(2));
        // This state comes from a different metadata, so the flywheel matcher must reject it.
        world.func_175656_a(east, ModBlocks.flywheel.func_176203_a(5));
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        BlockStateMatcher matcher = BlockStateMatcher.forBlock(ModBlocks.flywheel);
        assertTrue(matcher.apply(world.func_180495_p(north)));
        assertFalse(matcher.apply(world.func_180495_p(east)));
        assertFalse(matcher.apply(world.func_180495_p(stone)));
        // A null state gives false rather than throwing.
        assertFalse(matcher.apply(null));
        // A matcher for another block accepts that block's default state once it is placed.
        assertTrue(BlockStateMatcher.forBlock(Blocks.field_150348_b).apply(world.func_180495_p(stone)));
    }
}
