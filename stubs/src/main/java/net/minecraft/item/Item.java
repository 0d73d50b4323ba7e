// Stand-in for Minecraft 1.12.2: an item kind (stack limit, subtypes, names, use hooks).
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Host plumbing: block -> its registered ItemBlock (filled by ForgeRegistries.ITEMS). */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    private int maxStackSize = 64;
    private boolean hasSubtypes;
    private String unlocalizedName;
    private CreativeTabs tab;

    /** getItemFromBlock: the block's item, or AIR when it has none */
    public static Item func_150898_a(Block block) {
        Item air = Items.field_190931_a; // loads the vanilla items first
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? air : item;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** getUnlocalizedName for a stack */
    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return maxStackSize;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k() {
        return hasSubtypes;
    }

    /** getMetadata: the placement metadata for a stack damage value */
    public int func_77647_b(int damage) {
        return 0;
    }

    /** setCreativeTab. */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** getCreativeTab. */
    @Nullable
    public CreativeTabs func_77640_w() {
        return tab;
    }

    /** getSubItems: the item itself when it shows in the target tab (the search tab shows every tab's items). */
    public void func_150895_a(CreativeTabs target, NonNullList<ItemStack> items) {
        CreativeTabs own = func_77640_w();
        if (own != null && (target == CreativeTabs.field_78027_g || target == own)) {
            items.add(new ItemStack(this));
        }
    }

    /** onItemUse: right-click on a block */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** addInformation: tooltip lines */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** Forge: the capabilities a new stack of this item carries (none by default). */
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
