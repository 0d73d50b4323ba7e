// Stand-in example run: boots the mod, places and charges a kinetic flywheel feeding a second
// one while its screen is open, asks a speaker beside it for a status, and prints what a player sees.
// The mod's blocks are looked up by name so the stand-in compiles without the mod.
package standin;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class Example {

    static Block block(String name) throws ReflectiveOperationException {
        return (Block) Class.forName("io.dallabex.emergingtechnology.init.ModBlocks").getField(name).get(null);
    }

    public static void main(String[] args) throws Exception {
        Host host = Host.boot();
        System.out.println("JEI info pages: " + Host.JEI.pages.size() + ", hidden: " + Host.JEI.blacklist.size());

        BlockPos pos = new BlockPos(0, 64, 0);
        // The player looks south (yaw 0), so the flywheels face north, toward the player.
        EntityPlayerMP player = host.player("Steve", pos.func_177978_c().func_177978_c());
        host.place(player, pos, new ItemStack(Item.func_150898_a(block("flywheel")), 2));
        // The second wheel, behind the first, takes what the first pushes out of its back.
        host.place(player, pos.func_177968_d(), player.func_184586_b(EnumHand.MAIN_HAND));
        host.place(player, pos.func_177974_f(), new ItemStack(Item.func_150898_a(block("speaker"))));

        // Open the screen first, so it shows the wheel while it charges.
        host.rightClick(player, pos, EnumFacing.UP);
        TileEntity wheel = host.world.func_175625_s(pos);
        TileEntity next = host.world.func_175625_s(pos.func_177968_d());
        int fed = 0;
        for (EnumFacing face : EnumFacing.values()) {
            IEnergyStorage side = wheel.getCapability(CapabilityEnergy.ENERGY, face);
            if (side != null && side.canReceive()) {
                System.out.println("front face: " + face);
                for (int i = 0; i < 40; i++) {
                    fed += side.receiveEnergy(1000, false);
                    host.tick(1);
                }
            }
        }
        // A computer beside the first wheel reads it; the second is read from the tile itself.
        Computer computer = new Computer(host.world, pos.func_177972_a(EnumFacing.WEST));
        System.out.println("fed " + fed + " RF; wheel " + Arrays.toString(computer.call("etech_flywheel", "getEnergyStored"))
                + " RF at " + Arrays.toString(computer.call("etech_flywheel", "getRpm")) + " rpm; next wheel "
                + next.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored() + " RF");

        for (String line : host.draw(host.screen(player))) {
            System.out.println("screen: " + line);
        }

        host.chat(player, "Status?");
        host.tick(1);
        for (String line : host.messages(player)) {
            System.out.println("chat: " + line);
        }
    }
}
