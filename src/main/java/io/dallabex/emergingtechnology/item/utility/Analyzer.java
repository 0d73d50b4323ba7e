package io.dallabex.emergingtechnology.item.utility;

import io.dallabex.emergingtechnology.helpers.AnalyzerHelper;
import io.dallabex.emergingtechnology.item.ItemBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Right-click a block to read its energy, fluids, optimiser boosts and the machine's own report
 * in chat. The block is never changed.
 */
public class Analyzer extends ItemBase {

    public Analyzer() {
        super("analyzer");
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {

        // Measured on the server, where the tiles and their flow meters live; the client only
        // counts the click as used.
        if (!world.field_72995_K) {
            for (ITextComponent line : AnalyzerHelper.analyse(world, pos, facing)) {
                player.func_145747_a(line);
            }
        }

        return EnumActionResult.SUCCESS;
    }
}
