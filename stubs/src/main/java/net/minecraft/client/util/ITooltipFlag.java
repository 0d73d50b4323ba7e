// Stand-in for Minecraft 1.12.2: whether tooltips show advanced (F3+H) details.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL
    }
}
