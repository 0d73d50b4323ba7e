// Stand-in for Forge 1.12.2: gives access to the running server (set by the host).
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The running server, or null when none is running. */
    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /** Host plumbing: the server that is running now (null to stop). */
    public void setServer(MinecraftServer server) {
        this.server = server;
    }
}
