// Stand-in for Minecraft 1.12.2: the hands of a living entity (only the main hand is used).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND
}
