// Stand-in for Minecraft 1.12.2: the server's world; it knows the server and which chunks players watch.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerChunkMap;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    private final MinecraftServer server;
    private final PlayerChunkMap playerChunkMap;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
        this.playerChunkMap = new PlayerChunkMap(this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /** getPlayerChunkMap. */
    public PlayerChunkMap func_184164_w() {
        return playerChunkMap;
    }

    /** spawnParticle sent to the players near by: recorded in particles with its count. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset,
            double zOffset, double speed, int... parameters) {
        recordParticle(type, x, y, z, count);
    }
}
