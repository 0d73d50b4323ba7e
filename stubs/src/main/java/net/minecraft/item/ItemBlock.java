// Stand-in for Minecraft 1.12.2: the item form of a block; using it places the block like a player.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** The block's tab. */
    @Override
    public CreativeTabs func_77640_w() {
        return field_150939_a.func_149708_J();
    }

    /** getBlock */
    public Block func_179223_d() {
        return field_150939_a;
    }

    /** Blocks with variants place the stack's metadata; others place metadata 0. */
    @Override
    public int func_77647_b(int damage) {
        return func_77614_k() ? damage : 0;
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    /**
     * Places the block against the clicked face (or into the clicked spot when that is air), with
     * the block's placement state; the held stack shrinks by one.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockPos target = world.func_175623_d(pos) ? pos : pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);

        if (stack.func_190926_b() || !world.func_175623_d(target)) {
            return EnumActionResult.FAIL;
        }

        int meta = func_77647_b(stack.func_77960_j());
        IBlockState state = field_150939_a.getStateForPlacement(world, target, facing, hitX, hitY, hitZ, meta, player, hand);

        if (placeBlockAt(stack, player, world, target, facing, hitX, hitY, hitZ, state)) {
            stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    /** Forge: sets the state (flags 11) and tells the block who placed it. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) {
            return false;
        }
        IBlockState placed = world.func_180495_p(pos);
        if (placed.func_177230_c() == field_150939_a) {
            field_150939_a.func_180633_a(world, pos, placed, player, stack);
        }
        return true;
    }
}
