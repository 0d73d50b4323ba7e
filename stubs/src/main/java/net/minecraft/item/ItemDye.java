// Stand-in for Minecraft 1.12.2: the dyes, metadata = colour; metadata 15 is bone meal, which
// grows a growable block (crops) when used on it.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDye extends Item {
    private static final String[] COLOURS = {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
            "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};
    private static final int BONE_MEAL = 15;

    public ItemDye() {
        func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return func_77658_a() + "." + COLOURS[stack.func_77960_j() & 15];
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_77960_j() == BONE_MEAL && func_179234_a(stack, world, pos)) {
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    /**
     * applyBonemeal: when the block can grow, the server grows it (if the block's own chance
     * allows) and uses up one bone meal; true when the block could grow.
     */
    public static boolean func_179234_a(ItemStack stack, World world, BlockPos target) {
        IBlockState state = world.func_180495_p(target);
        if (!(state.func_177230_c() instanceof IGrowable)) {
            return false;
        }
        IGrowable growable = (IGrowable) state.func_177230_c();
        if (!growable.func_176473_a(world, target, state, world.field_72995_K)) {
            return false;
        }
        if (!world.field_72995_K) {
            if (growable.func_180670_a(world, world.field_73012_v, target, state)) {
                growable.func_176474_b(world, world.field_73012_v, target, state);
            }
            stack.func_190918_g(1);
        }
        return true;
    }
}
