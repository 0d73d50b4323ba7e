// Stand-in for Forge 1.12.2: the kinds of soil a plant needs.
package net.minecraftforge.common;

public enum EnumPlantType {
    /** Grass, dirt or farmland. */
    Plains,
    /** Farmland only. */
    Crop
}
