// Stand-in for Forge 1.12.2: the side of the game that @SideOnly names.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT
}
