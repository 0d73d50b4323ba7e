// Stand-in for Forge 1.12.2: tile entity classes registered under their ids.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    /** Host plumbing: registered tile classes and their ids, in order. */
    public static final Map<Class<? extends TileEntity>, ResourceLocation> TILE_ENTITIES =
            new LinkedHashMap<Class<? extends TileEntity>, ResourceLocation>();

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, ResourceLocation id) {
        TILE_ENTITIES.put(tileClass, id);
    }
}
