// Stand-in for Forge 1.12.2: a container slot backed by one index of an item handler.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
        this.index = index;
    }

    @Override
    public ItemStack func_75211_c() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) handler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public void func_75218_e() {
    }

    @Override
    public int func_75219_a() {
        return handler.getSlotLimit(index);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        // Forge works this limit out by having the handler simulate inserting a full stack of the
        // item into the emptied slot, so the handler's own rules count. This stub just takes the
        // smaller of the slot limit and the item's max stack size, without asking the handler.
        return Math.min(func_75219_a(), stack.func_77976_d());
    }

    /** A stack fits when the handler would take at least part of it into an empty slot. */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        if (!(handler instanceof IItemHandlerModifiable)) {
            return handler.insertItem(index, stack, true).func_190916_E() < stack.func_190916_E();
        }
        IItemHandlerModifiable modifiable = (IItemHandlerModifiable) handler;
        ItemStack current = handler.getStackInSlot(index);
        modifiable.setStackInSlot(index, ItemStack.field_190927_a);
        ItemStack rest = handler.insertItem(index, stack, true);
        modifiable.setStackInSlot(index, current);
        return rest.func_190916_E() < stack.func_190916_E();
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !handler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return handler.extractItem(index, amount, false);
    }
}
