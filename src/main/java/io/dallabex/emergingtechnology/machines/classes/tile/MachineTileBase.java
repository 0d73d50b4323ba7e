package io.dallabex.emergingtechnology.machines.classes.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/**
 * Base of the mod's machine tiles. The machine's work runs in cycle(), once per tick and on the
 * server only; the client copy learns the results from the update packets, which carry everything
 * func_189515_b writes.
 */
public abstract class MachineTileBase extends TileEntity implements ITickable {

    @Override
    public void func_73660_a() {
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            cycle();
        }
    }

    /**
     * One tick of the machine's work, server side.
     */
    public void cycle() {
    }

    /**
     * Marks the tile changed and sends its data to the clients watching it.
     */
    public void markDirtyClient() {
        func_70296_d();

        // Handlers may report changes before the tile is in a world, e.g. while loading.
        if (field_145850_b != null && field_174879_c != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    /**
     * Screen value by field; fields a machine does not track read as 0.
     */
    public int getField(EnumTileField field) {
        return 0;
    }

    public void setField(EnumTileField field, int value) {
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
