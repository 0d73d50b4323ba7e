// Stand-in for Minecraft 1.12.2: one watched chunk; packets sent to it reach the client copy of the world.
package net.minecraft.server.management;

import javax.annotation.Nullable;

import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class PlayerChunkMapEntry {
    private final WorldServer world;
    private final int chunkX;
    private final int chunkZ;

    public PlayerChunkMapEntry(WorldServer world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** sendPacket: the client's tile at the packet's position handles it. */
    public void func_187267_a(@Nullable SPacketUpdateTileEntity packet) {
        World client = world.peer;
        if (packet == null || client == null) {
            return;
        }
        TileEntity tile = client.func_175625_s(packet.func_179823_a());
        if (tile != null) {
            tile.onDataPacket(null, packet);
        }
    }

    @Override
    public String toString() {
        return "PlayerChunkMapEntry{" + chunkX + ", " + chunkZ + "}";
    }
}
