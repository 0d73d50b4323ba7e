// Stand-in for Minecraft 1.12.2 with Forge: a kind of block (states, tile entity, placement, drops, names).
// The registry name (setRegistryName/getRegistryName) comes from IForgeRegistryEntry.Impl.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    /** Randomness for drops when no world is at hand. */
    private static final Random RANDOM = new Random();

    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState field_176228_M;
    /** Whether the world gives this block random ticks. */
    protected boolean field_149789_z;
    private String field_149770_b = "";
    private CreativeTabs tab;

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
    }

    // ---- states ----

    /** createBlockState: a block without properties has one state. */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    /** setDefaultState. */
    protected final void func_180632_j(IBlockState state) {
        this.field_176228_M = state;
    }

    /** getDefaultState. */
    public final IBlockState func_176223_P() {
        return field_176228_M;
    }

    /** getStateFromMeta. */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getMetaFromState: blocks with properties must say how they store them. */
    public int func_176201_c(IBlockState state) {
        if (state.func_177227_a().isEmpty()) {
            return 0;
        }
        throw new IllegalArgumentException(state + ": its block keeps properties but gives no metadata for them");
    }

    /** getActualState: the state as shown at a place, e.g. with values read from the tile entity. */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** Forge: the state with unlisted (model) values filled in. */
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** withRotation. */
    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state;
    }

    /** withMirror. */
    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state;
    }

    /** getMaterial. */
    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    /** isFullBlock. */
    public boolean func_149730_j(IBlockState state) {
        return func_149662_c(state);
    }

    /** isOpaqueCube. */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** isFullCube. */
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    /** getBlockLayer. */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    // ---- settings ----

    /** setSoundType. */
    protected Block func_149672_a(SoundType sound) {
        return this;
    }

    /** setHardness. */
    protected Block func_149711_c(float hardness) {
        return this;
    }

    /** setTickRandomly. */
    protected Block func_149675_a(boolean ticks) {
        this.field_149789_z = ticks;
        return this;
    }

    /** getTickRandomly. */
    public boolean func_149653_t() {
        return field_149789_z;
    }

    /** setCreativeTab. */
    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** getCreativeTabToDisplayOn. */
    @Nullable
    public CreativeTabs func_149708_J() {
        return tab;
    }

    // ---- names ----

    /** setUnlocalizedName. */
    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    /** getUnlocalizedName: "tile." + name. */
    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    /** getLocalizedName from the lang files. */
    public String func_149732_F() {
        return I18n.func_74838_a(func_149739_a() + ".name");
    }

    // ---- tile entities, placement, use ----

    /** Forge: whether a state of this block has a tile entity. */
    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    /** Forge: a new tile entity for the state. */
    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        if (this instanceof ITileEntityProvider) {
            return ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state));
        }
        return null;
    }

    /** Forge: the state a player places. */
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer, EnumHand hand) {
        return func_176203_a(meta);
    }

    /** onBlockPlacedBy. */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated: true when the click was used. */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: called on the server when the block is replaced by another; removes its tile entity. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) {
            world.func_175713_t(pos);
        }
    }

    /** neighborChanged: a neighbour at fromPos changed. */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block changed, BlockPos fromPos) {
    }

    /** updateTick: a scheduled or random tick. */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    /** randomDisplayTick (client effects). */
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
    }

    /** addInformation: tooltip lines of the block's item. */
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    // ---- items and drops ----

    /** damageDropped: the metadata of the dropped item. */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** getItem: the stack pick-block gives. */
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    /** Forge: the stack a middle click picks. */
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return func_185473_a(world, pos, state);
    }

    /** Forge: what breaking the block drops; by default its own item. */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Item item = Item.func_150898_a(this);
        if (item != Items.field_190931_a) {
            drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    /** Randomness of a world, or a shared one. */
    protected static Random randomOf(IBlockAccess world) {
        return world instanceof World ? ((World) world).field_73012_v : RANDOM;
    }

    // ---- plants ----

    /** Forge: whether this soil block lets the plant grow on its top. */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        if (direction != EnumFacing.UP) {
            return false;
        }
        if (plantable instanceof BlockBush) {
            return ((BlockBush) plantable).func_185514_i(state);
        }
        EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
        if (type == EnumPlantType.Crop) {
            return this == Blocks.field_150458_ak;
        }
        return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
    }

    @Override
    public String toString() {
        return "block " + getRegistryName();
    }
}
