// Stand-in for Minecraft 1.12.2: a player, with its inventory, open container and received messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    /** The container the player has open, or null. */
    public Container field_71070_bA;
    /** Chat and status lines sent to this player, in order. */
    public final List<ITextComponent> messages = new ArrayList<ITextComponent>();

    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.offHand;
    }

    @Override
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.offHand = stack;
        }
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        messages.add(message);
    }

    /** Status (action bar) lines are shown to the player too, so they are kept with the chat. */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add(message);
    }

    /** Opens a mod's screen through its registered GUI handler (done by the host). */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        standin.Host.openGui(this, mod, id, world, x, y, z);
    }
}
