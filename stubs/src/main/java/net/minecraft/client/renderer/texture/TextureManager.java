// Stand-in for Minecraft 1.12.2: binds textures. A texture must exist on the class path (or be
// one the client builds itself, like the block atlas); a missing one is an error here.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Every texture bound, in order. */
    public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();
    private final Set<String> built = new HashSet<String>();

    public TextureManager() {
        built.add(TextureMap.field_110575_b.toString());
    }

    public void func_110577_a(ResourceLocation location) {
        if (!built.contains(location.toString())
                && TextureManager.class.getClassLoader().getResource(IResourceManager.path(location)) == null) {
            throw new IllegalStateException("Missing texture " + location + " (" + IResourceManager.path(location) + ")");
        }
        bound.add(location);
    }
}
