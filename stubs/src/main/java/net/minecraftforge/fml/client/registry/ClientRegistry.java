// Stand-in for Forge 1.12.2: binds special renderers to tile classes (kept, never drawn).
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    /** Host plumbing: tile class to its renderer. */
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS =
            new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileClass,
            TileEntitySpecialRenderer<? super T> renderer) {
        RENDERERS.put(tileClass, renderer);
    }
}
