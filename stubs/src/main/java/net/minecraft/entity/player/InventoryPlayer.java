// Stand-in for Minecraft 1.12.2: a player's 36 main slots (0-8 the hotbar), the off hand and the
// stack held on the mouse cursor while a container is open.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    /** The selected hotbar slot. */
    public int field_70461_c;

    private final ItemStack[] main = new ItemStack[36];
    ItemStack offHand = ItemStack.field_190927_a;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer() {
        Arrays.fill(main, ItemStack.field_190927_a);
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack func_70448_g() {
        return main[field_70461_c];
    }

    /** The stack on the mouse cursor. */
    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = stack == null ? ItemStack.field_190927_a : stack;
    }

    @Override
    public int func_70302_i_() {
        return main.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < main.length ? main[index] : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < main.length) {
            main[index] = stack == null ? ItemStack.field_190927_a : stack;
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77946_l();
        int n = Math.min(count, stack.func_190916_E());
        taken.func_190920_e(n);
        stack.func_190920_e(stack.func_190916_E() - n);
        if (stack.func_190926_b()) {
            main[index] = ItemStack.field_190927_a;
        }
        return taken;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    /**
     * Puts a stack away: first onto matching stacks, then into empty slots. The stack shrinks by
     * what was stored; true when it all fit.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < main.length && !stack.func_190926_b(); i++) {
                ItemStack here = main[i];
                if (pass == 0 && !here.func_190926_b() && ItemStack.func_179545_c(here, stack) && ItemStack.func_77970_a(here, stack)) {
                    int n = Math.min(stack.func_190916_E(), here.func_77976_d() - here.func_190916_E());
                    if (n > 0) {
                        here.func_190920_e(here.func_190916_E() + n);
                        stack.func_190920_e(stack.func_190916_E() - n);
                    }
                } else if (pass == 1 && here.func_190926_b()) {
                    main[i] = stack.func_77946_l();
                    stack.func_190920_e(0);
                }
            }
        }
        return stack.func_190926_b();
    }
}
