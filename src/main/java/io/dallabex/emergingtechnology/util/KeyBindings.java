package io.dallabex.emergingtechnology.util;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Keys the mod listens to. Tooltips are built on the client only.
 */
@SideOnly(Side.CLIENT)
public class KeyBindings {

    /** Extended tooltips show while Shift is held. */
    public static boolean showExtendedTooltips() {
        return GuiScreen.func_146272_n();
    }
}
