package io.dallabex.emergingtechnology.proxy;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Side-specific hooks; this is the dedicated server's side, where nothing is drawn.
 */
public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
    }

    /** Colour the Mushroom Farm tints another mod's mushroom with; a server has no textures. */
    public int getMushroomTint(ItemStack mushroom) {
        return 0xFFFFFF;
    }
}
