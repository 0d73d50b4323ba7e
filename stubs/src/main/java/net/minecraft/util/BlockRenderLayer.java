// Stand-in for Minecraft 1.12.2: render layers a block may draw in (nothing is drawn here).
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT
}
