// Stand-in for Minecraft 1.12.2: the kinds of click a player makes on a container slot.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP
}
