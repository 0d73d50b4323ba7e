// Stand-in for Minecraft 1.12.2: the slots of an open screen, the clicks on them, shift-click
// merging, and sending changed slots to the listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    /** What each slot held when the listeners were last told. */
    private final List<ItemStack> sent = new ArrayList<ItemStack>();
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        sent.add(ItemStack.field_190927_a);
        return slot;
    }

    /** Adds a listener and tells it every slot at once. */
    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("this listener is on the container already");
        }
        field_75149_d.add(listener);
        for (int i = 0; i < field_75151_b.size(); i++) {
            listener.func_71111_a(this, i, field_75151_b.get(i).func_75211_c().func_77946_l());
        }
        func_75142_b();
    }

    /** Sends the slots that changed since the last call to every listener. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            ItemStack before = sent.get(i);
            if (!ItemStack.func_77989_b(now, before)) {
                ItemStack copy = now.func_77946_l();
                sent.set(i, copy);
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a(this, i, copy.func_77946_l());
                }
            }
        }
    }

    /** Same item, metadata and tag: the two can share one stack. */
    private static boolean stackable(ItemStack a, ItemStack b) {
        return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }

    /** A window property arrived (client side). */
    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** What shift-click on a slot moves; the base container moves nothing. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /** Closing puts the stack on the cursor back into the player's inventory. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            inventory.func_70441_a(inventory.func_70445_o());
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }

    /**
     * A click on a slot. PICKUP (dragType 0 left, 1 right) moves between the cursor and the slot,
     * QUICK_MOVE is shift-click, SWAP (dragType = hotbar slot) swaps with the hotbar.
     * Returns what the slot held before.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return ItemStack.field_190927_a;
        }
        Slot slot = field_75151_b.get(slotId);
        ItemStack before = slot.func_75211_c().func_77946_l();
        if (type == ClickType.PICKUP) {
            pickup(slot, dragType, player);
        } else if (type == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player)) {
                return ItemStack.field_190927_a;
            }
            // Repeats while each move took the whole of an equal stack, as the game does.
            ItemStack moved = func_82846_b(player, slotId);
            for (int guard = 0; !moved.func_190926_b() && guard < 64; guard++) {
                ItemStack left = slot.func_75211_c();
                if (left.func_190926_b() || left.func_77973_b() != moved.func_77973_b()) {
                    break;
                }
                moved = func_82846_b(player, slotId);
            }
        } else if (type == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            swap(slot, dragType, player);
        }
        return before;
    }

    private void pickup(Slot slot, int dragType, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack cursor = inventory.func_70445_o();
        ItemStack held = slot.func_75211_c();
        if (held.func_190926_b()) {
            if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
                int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
                slot.func_75215_d(split(cursor, n));
                inventory.func_70437_b(cursor.func_190926_b() ? ItemStack.field_190927_a : cursor);
            }
            return;
        }
        if (!slot.func_82869_a(player)) {
            return;
        }
        if (cursor.func_190926_b()) {
            int n = dragType == 0 ? held.func_190916_E() : (held.func_190916_E() + 1) / 2;
            ItemStack taken = slot.func_75209_a(n);
            inventory.func_70437_b(taken);
            slot.func_190901_a(player, taken);
        } else if (slot.func_75214_a(cursor)) {
            if (stackable(held, cursor)) {
                int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1,
                        slot.func_178170_b(cursor) - held.func_190916_E());
                if (n > 0) {
                    ItemStack more = held.func_77946_l();
                    more.func_190920_e(held.func_190916_E() + n);
                    cursor.func_190920_e(cursor.func_190916_E() - n);
                    slot.func_75215_d(more);
                    inventory.func_70437_b(cursor.func_190926_b() ? ItemStack.field_190927_a : cursor);
                }
            } else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                slot.func_75215_d(cursor);
                inventory.func_70437_b(held);
            }
        } else if (stackable(held, cursor)
                && cursor.func_190916_E() + held.func_190916_E() <= cursor.func_77976_d()) {
            // An output slot: its items join the cursor stack.
            ItemStack taken = slot.func_75209_a(held.func_190916_E());
            cursor.func_190920_e(cursor.func_190916_E() + taken.func_190916_E());
            slot.func_190901_a(player, taken);
        }
        slot.func_75218_e();
    }

    private void swap(Slot slot, int hotbar, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack inHotbar = inventory.func_70301_a(hotbar);
        ItemStack held = slot.func_75211_c();
        if (!held.func_190926_b() && !slot.func_82869_a(player)) {
            return;
        }
        if (!inHotbar.func_190926_b() && (!slot.func_75214_a(inHotbar)
                || inHotbar.func_190916_E() > slot.func_178170_b(inHotbar))) {
            return;
        }
        ItemStack taken = held.func_190926_b() ? ItemStack.field_190927_a : slot.func_75209_a(held.func_190916_E());
        slot.func_75215_d(inHotbar);
        inventory.func_70299_a(hotbar, taken);
        if (!taken.func_190926_b()) {
            slot.func_190901_a(player, taken);
        }
    }

    /** Cuts n items off a stack into a new one. */
    private static ItemStack split(ItemStack stack, int n) {
        ItemStack part = stack.func_77946_l();
        part.func_190920_e(n);
        stack.func_190920_e(stack.func_190916_E() - n);
        return part;
    }

    /**
     * Moves a stack into the slots start (inclusive) to end (exclusive), from the end when
     * reverse: first onto equal stacks, then into the first empty slot that takes it. The stack
     * shrinks by what moved; true when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack held = slot.func_75211_c();
                if (pass == 0) {
                    if (held.func_190926_b() || !stackable(held, stack) || !slot.func_75214_a(stack)) {
                        continue;
                    }
                    int n = Math.min(stack.func_190916_E(), slot.func_178170_b(stack) - held.func_190916_E());
                    if (n > 0) {
                        ItemStack more = held.func_77946_l();
                        more.func_190920_e(held.func_190916_E() + n);
                        stack.func_190920_e(stack.func_190916_E() - n);
                        slot.func_75215_d(more);
                        moved = true;
                    }
                } else if (held.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(split(stack, Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
