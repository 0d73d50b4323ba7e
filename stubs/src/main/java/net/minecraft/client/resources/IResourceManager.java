// Stand-in for Minecraft 1.12.2: finds resources as assets/<domain>/<path> on the class path.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {

    /** The class path name of a resource. */
    static String path(ResourceLocation location) {
        return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }

    default IResource func_110536_a(ResourceLocation location) throws IOException {
        // Only the class path is searched, unlike Minecraft, which looks through the loaded
        // resource packs.
        InputStream in = IResourceManager.class.getClassLoader().getResourceAsStream(path(location));
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new IResource() {
            @Override
            public InputStream func_110527_b() {
                return in;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }
}
