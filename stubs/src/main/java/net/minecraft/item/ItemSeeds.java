// Stand-in for Minecraft 1.12.2: seeds that plant a crop on the top face of a soil block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    private final Block crops;

    /** soil: the block crops grow on (farmland); the soil block itself decides via canSustainPlant. */
    public ItemSeeds(Block crops, Block soil) {
        this.crops = crops;
    }

    /** Plants when the top face of a soil block that sustains crops is clicked and the space above is air. */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState soil = world.func_180495_p(pos);
        BlockPos above = pos.func_177984_a();

        if (facing != EnumFacing.UP || stack.func_190926_b() || !world.func_175623_d(above)
                || !soil.func_177230_c().canSustainPlant(soil, world, pos, EnumFacing.UP, this)) {
            return EnumActionResult.FAIL;
        }

        world.func_175656_a(above, crops.func_176223_P());
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Crop;
    }
}
