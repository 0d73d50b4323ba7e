package io.dallabex.emergingtechnology.helpers;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class EnergyNetworkHelper {

    /**
     * Pushes energy from the handler into the loaded neighbours on every face but the one left
     * out, each asked on the face that touches this block. Each push is simulated first, so only
     * what a neighbour accepts leaves the handler. Returns the total pushed.
     */
    public static int pushToNeighbours(World world, BlockPos pos, IEnergyStorage handler, EnumFacing skip) {
        int pushed = 0;

        if (world == null || handler == null) {
            return 0;
        }

        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (facing == skip) {
                continue;
            }

            TileEntity neighbour = WorldHelper.getLoadedTileEntity(world, pos.func_177972_a(facing));
            EnumFacing side = facing.func_176734_d();

            if (neighbour == null || !neighbour.hasCapability(CapabilityEnergy.ENERGY, side)) {
                continue;
            }

            IEnergyStorage storage = neighbour.getCapability(CapabilityEnergy.ENERGY, side);

            if (storage == null || storage == handler || !storage.canReceive()) {
                continue;
            }

            int available = handler.extractEnergy(Integer.MAX_VALUE, true);

            if (available <= 0) {
                break;
            }

            int accepted = storage.receiveEnergy(available, true);

            if (accepted <= 0) {
                continue;
            }

            // The neighbour gets only what really left the handler.
            int extracted = handler.extractEnergy(accepted, false);
            pushed += storage.receiveEnergy(extracted, false);
        }

        return pushed;
    }
}
