// Stand-in for Minecraft 1.12.2: which chunks of a server world players watch.
package net.minecraft.server.management;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class PlayerChunkMap {
    /** Chunks a player sees around the chunk it stands in. */
    public static final int VIEW_DISTANCE = 10;

    private final WorldServer world;

    public PlayerChunkMap(WorldServer world) {
        this.world = world;
    }

    /** getEntry: null when no player in this world is within view distance of the chunk. */
    @Nullable
    public PlayerChunkMapEntry func_187301_b(int chunkX, int chunkZ) {
        MinecraftServer server = world.getServer();
        if (server == null) {
            return null;
        }
        for (EntityPlayerMP player : server.func_184103_al().players) {
            if (player.func_130014_f_() != world) {
                continue;
            }
            int px = (int) Math.floor(player.field_70165_t) >> 4;
            int pz = (int) Math.floor(player.field_70161_v) >> 4;
            if (Math.abs(px - chunkX) <= VIEW_DISTANCE && Math.abs(pz - chunkZ) <= VIEW_DISTANCE) {
                return new PlayerChunkMapEntry(world, chunkX, chunkZ);
            }
        }
        return null;
    }
}
