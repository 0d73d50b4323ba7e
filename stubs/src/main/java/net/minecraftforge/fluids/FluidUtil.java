// Stand-in for Forge 1.12.2: fluid helpers for held containers (buckets).
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.ItemHandlerHelper;

public class FluidUtil {

    /** The fluid handler of one item of the stack (a copy: the stack itself is not changed). */
    @Nullable
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        ItemStack single = ItemHandlerHelper.copyStackWithSize(stack, 1);
        return single.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }

    /**
     * Right-click of a held container on a fluid handler: first tries to fill the container from
     * the handler, else to empty it into the handler. The player gets the other container back
     * (in the hand, or in the inventory when the hand held several).
     */
    public static boolean interactWithFluidHandler(EntityPlayer player, EnumHand hand, IFluidHandler handler) {
        ItemStack held = player.func_184586_b(hand);
        if (held.func_190926_b() || handler == null) {
            return false;
        }

        boolean filling = true;
        ItemStack result = fillFrom(held, handler, false);
        if (result == null) {
            filling = false;
            result = emptyInto(held, handler, false);
        }
        if (result == null || (held.func_190916_E() > 1 && !hasRoom(player.field_71071_by, result))) {
            return false;
        }

        result = filling ? fillFrom(held, handler, true) : emptyInto(held, handler, true);
        if (result == null) {
            return false;
        }

        if (held.func_190916_E() == 1) {
            player.func_184611_a(hand, result);
        } else {
            held.func_190918_g(1);
            player.field_71071_by.func_70441_a(result);
        }
        return true;
    }

    /** The container after taking what it can from source; null when nothing moves. */
    @Nullable
    private static ItemStack fillFrom(ItemStack held, IFluidHandler source, boolean real) {
        IFluidHandlerItem container = getFluidHandler(held);
        if (container == null) {
            return null;
        }
        FluidStack available = source.drain(Integer.MAX_VALUE, false);
        if (available == null || available.amount <= 0) {
            return null;
        }
        int accepted = container.fill(available, false);
        if (accepted <= 0) {
            return null;
        }
        FluidStack taken = real ? source.drain(accepted, true) : new FluidStack(available, accepted);
        if (taken == null || taken.amount <= 0 || container.fill(taken, true) <= 0) {
            return null;
        }
        return container.getContainer();
    }

    /** The container after giving what dest takes; null when nothing moves. */
    @Nullable
    private static ItemStack emptyInto(ItemStack held, IFluidHandler dest, boolean real) {
        IFluidHandlerItem container = getFluidHandler(held);
        if (container == null) {
            return null;
        }
        FluidStack contained = container.drain(Integer.MAX_VALUE, false);
        if (contained == null || contained.amount <= 0) {
            return null;
        }
        int accepted = dest.fill(contained, false);
        if (accepted <= 0) {
            return null;
        }
        FluidStack given = container.drain(accepted, true);
        if (given == null || given.amount <= 0) {
            return null;
        }
        if (real) {
            dest.fill(given, true);
        }
        return container.getContainer();
    }

    private static boolean hasRoom(InventoryPlayer inventory, ItemStack stack) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack here = inventory.func_70301_a(i);
            if (here.func_190926_b() || (ItemHandlerHelper.canItemStacksStack(here, stack)
                    && here.func_190916_E() + stack.func_190916_E() <= here.func_77976_d())) {
                return true;
            }
        }
        return false;
    }
}
