package io.dallabex.emergingtechnology.handlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * What pipes and hoppers see of a machine's inventory: items go in only through the input slots
 * and come out only from the output slots. All slots stay visible; the stacks live in the wrapped
 * handler, whose own checks still apply.
 */
public class AutomationItemStackHandler extends ItemStackHandler {

    private final ItemStackHandler handler;
    private final List<Integer> inputSlots;
    private final List<Integer> outputSlots;

    public AutomationItemStackHandler(ItemStackHandler handler, List<Integer> inputSlots, List<Integer> outputSlots) {
        super(0);
        this.handler = handler;
        this.inputSlots = new ArrayList<>(inputSlots);
        this.outputSlots = new ArrayList<>(outputSlots);
    }

    /**
     * One input slot and one output slot, by index.
     */
    public AutomationItemStackHandler(ItemStackHandler handler, int inputSlot, int outputSlot) {
        this(handler, Collections.singletonList(inputSlot), Collections.singletonList(outputSlot));
    }

    @Override
    public int getSlots() {
        return handler.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return handler.getStackInSlot(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        handler.setStackInSlot(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (!inputSlots.contains(slot)) {
            return stack;
        }

        return handler.insertItem(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (!outputSlots.contains(slot)) {
            return ItemStack.field_190927_a;
        }

        return handler.extractItem(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return handler.getSlotLimit(slot);
    }
}
