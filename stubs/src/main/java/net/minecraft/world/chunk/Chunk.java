// Stand-in for Minecraft 1.12.2: a 16x256x16 column of the world (only the tile lookup modes are used).
package net.minecraft.world.chunk;

public class Chunk {

    /** How a tile entity lookup treats a missing tile. */
    public enum EnumCreateEntityType {
        CHECK
    }
}
