// Stand-in for Minecraft 1.12.2: a stack of items (kind, count, metadata/damage, NBT tag) with
// the capabilities its item gives it.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;
    private ICapabilityProvider capabilities;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this(item, count, meta, null);
    }

    public ItemStack(Item item, int count, int meta, @Nullable NBTTagCompound capNBT) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, meta);
        this.capabilities = item == null ? null : item.initCapabilities(this, capNBT);
    }

    /** Reads a stack saved by func_77955_b; an unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        Item read = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        this.item = read == null ? Items.field_190931_a : read;
        this.count = nbt.func_74771_c("Count");
        this.damage = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            this.tag = nbt.func_74775_l("tag").func_74737_b();
        }
        // Forge reads capability data from a ForgeCaps compound in the saved stack, but this stub
        // passes null, so the capabilities start fresh.
        this.capabilities = item.initCapabilities(this, null);
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0
                || damage < -32768 || damage > 65535;
    }

    /** getItem: AIR for an empty stack */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int size) {
        count = size;
    }

    /** grow */
    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    /** shrink */
    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    /** isStackable */
    public boolean func_77985_e() {
        return func_77976_d() > 1;
    }

    /** getMetadata */
    public int func_77960_j() {
        return damage;
    }

    /** isItemStackDamageable: no item here takes damage. */
    public boolean func_77984_f() {
        // The game answers true when the item's max damage is above zero and the tag has no
        // Unbreakable flag. This stub never does.
        return false;
    }

    /** getHasSubtypes */
    public boolean func_77981_g() {
        return func_77973_b().func_77614_k();
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    /** getTagCompound */
    @Nullable
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        tag = nbt;
    }

    /** getUnlocalizedName */
    public String func_77977_a() {
        return func_77973_b().func_77667_c(this);
    }

    /** getDisplayName: a custom name (display.Name) or the item's name */
    public String func_82833_r() {
        // The game also falls back to a translated display.LocName before using the item's own
        // name. This stub skips that key.
        if (tag != null && tag.func_74775_l("display").func_150297_b("Name", 8)) {
            return tag.func_74775_l("display").func_74779_i("Name");
        }
        return func_77973_b().func_77653_i(this);
    }

    /** copy: same item, count, metadata and a copy of the tag */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        // Forge gives the copy its capabilities' serialized data. Here the copy's capabilities
        // start from nothing.
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    /** isItemEqual: same item and metadata (count and tag ignored) */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && damage == other.damage;
    }

    /** areItemsEqual */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        // Forge also requires the two stacks' capabilities to be compatible. This stub compares
        // only the tags.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    /** areItemStacksEqual: item, count, metadata and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.count == b.count && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** writeToNBT: {id, Count, Damage, tag?} */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        // The game stores the tag object itself rather than a copy, and Forge also writes the
        // capabilities' data under ForgeCaps. This stub does neither.
        if (tag != null) {
            nbt.func_74782_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().func_77658_a() + "@" + damage;
    }
}
