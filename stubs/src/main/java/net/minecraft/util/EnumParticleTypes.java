// Stand-in for Minecraft 1.12.2: particle kinds the project spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
    REDSTONE,
    TOWN_AURA
}
