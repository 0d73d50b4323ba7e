// Stand-in for Forge 1.12.2: an inventory of slots kept in a list, with per-slot limits and NBT.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/**
 * Unlike Forge's class, this stub does not implement INBTSerializable, though it has the same
 * serializeNBT and deserializeNBT methods.
 */
public class ItemStackHandler implements IItemHandler, IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    /**
     * Forge also offers a constructor with no arguments that makes one slot, and one that takes a
     * NonNullList of stacks.
     */
    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    /** Empties the handler and gives it the new number of slots. */
    public void setSize(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        validateSlotIndex(slot);
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        validateSlotIndex(slot);
        return stacks.get(slot);
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        validateSlotIndex(slot);
        if (!isItemValid(slot, stack)) {
            return stack;
        }

        ItemStack existing = stacks.get(slot);
        int room = getStackLimit(slot, stack);

        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                return stack;
            }
            room -= existing.func_190916_E();
        }
        if (room <= 0) {
            return stack;
        }

        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                // This always stores a copy, whereas Forge stores the passed stack itself when the
                // whole stack fits.
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            } else {
                existing.func_190917_f(moved);
            }
            onContentsChanged(slot);
        }
        return moved == stack.func_190916_E() ? ItemStack.field_190927_a
                : ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) {
            return ItemStack.field_190927_a;
        }
        validateSlotIndex(slot);

        ItemStack existing = stacks.get(slot);
        if (existing.func_190926_b()) {
            return ItemStack.field_190927_a;
        }

        int taken = Math.min(amount, Math.min(existing.func_190916_E(), existing.func_77976_d()));
        // The caller always gets a copy here, whereas Forge returns the stored stack itself when
        // the whole slot is taken.
        ItemStack out = ItemHandlerHelper.copyStackWithSize(existing, taken);
        if (!simulate) {
            if (taken >= existing.func_190916_E()) {
                stacks.set(slot, ItemStack.field_190927_a);
            } else {
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - taken));
            }
            onContentsChanged(slot);
        }
        return out;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return true;
    }

    /** Saves {Items: [{Slot, id, Count, Damage, tag?}...], Size}; empty slots are left out. */
    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74768_a("Slot", i);
                stacks.get(i).func_77955_b(item);
                items.func_74742_a(item);
            }
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    /** Resizes to the saved Size (when present) and loads the saved slots. */
    public void deserializeNBT(NBTTagCompound nbt) {
        setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.size());
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, new ItemStack(item));
            }
        }
        onLoad();
    }

    protected void validateSlotIndex(int slot) {
        if (slot < 0 || slot >= stacks.size()) {
            throw new RuntimeException("slot " + slot + " is outside this handler's " + stacks.size() + " slots");
        }
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
