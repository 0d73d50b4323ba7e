/*
 * Paces the Smart Sorter: how often it sorts, and how many items one pass may move.
 */
package io.dallabex.emergingtechnology.config.polymers;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeInt;

public class PolymersModuleSorter {

    /**
     * With the defaults, 8 items every 10 ticks comes to 16 items a second at the game's 20 ticks
     * a second.
     */
    @Name("Ticks per operation")
    @Comment("Ticks between two sorting passes of the Smart Sorter.")
    @RangeInt(min=1, max=Integer.MAX_VALUE)
    public int sorterTicksPerOperation = 10;

    /**
     * One budget for the whole pass, shared by every slot and side.
     */
    @Name("Items per operation")
    @Comment("Items the Smart Sorter moves in one sorting pass.")
    @RangeInt(min=0, max=Integer.MAX_VALUE)
    public int sorterItemsPerOperation = 8;
}
