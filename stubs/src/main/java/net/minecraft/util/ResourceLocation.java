// Stand-in for Minecraft 1.12.2: a "domain:path" name (domain defaults to "minecraft").
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        // A name that starts with ":" gets an empty domain here, while the game's class falls back
        // to "minecraft" whenever the domain part is empty.
        this.domain = (colon < 0 ? "minecraft" : name.substring(0, colon)).toLowerCase(Locale.ROOT);
        this.path = (colon < 0 ? name : name.substring(colon + 1)).toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    /** getResourceDomain */
    public String func_110624_b() {
        return domain;
    }

    /** getResourcePath */
    public String func_110623_a() {
        return path;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
