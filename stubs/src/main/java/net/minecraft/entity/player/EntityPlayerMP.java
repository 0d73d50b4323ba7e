// Stand-in for Minecraft 1.12.2: the server's player. As the listener of its open container it
// carries slot contents and window properties to its client twin's open container (the network).
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    /** The same player as the client sees it (set by the host), or null. */
    public EntityPlayer clientTwin;

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    private Container shown(Container container) {
        if (clientTwin == null || clientTwin.field_71070_bA == null) {
            return null;
        }
        Container open = clientTwin.field_71070_bA;
        return open.field_75152_c == container.field_75152_c ? open : null;
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        Container open = shown(container);
        if (open != null) {
            open.func_75137_b(id, value);
        }
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Container open = shown(container);
        if (open != null && slot >= 0 && slot < open.field_75151_b.size()) {
            open.field_75151_b.get(slot).func_75215_d(stack.func_77946_l());
        }
    }
}
