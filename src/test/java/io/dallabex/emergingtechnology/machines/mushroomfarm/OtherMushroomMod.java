/*
 * Registers a second mod with one plant block, glowshroom, and its item, so the mushroom farm
 * tests can put a block from outside this mod into a farm's culture slot. registerItems reads the
 * block stored by registerBlocks, which works because Forge fires the Block registry event before
 * the Item one.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

// Another mod in the pack: a mushroom-named plant with a blue texture.
@Mod(modid = "othermod")
@Mod.EventBusSubscriber(modid = "othermod")
public class OtherMushroomMod {

    public static Block glowshroom;

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        glowshroom = new BlockBush().setRegistryName("glowshroom");
        event.getRegistry().register(glowshroom);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemBlock(glowshroom).setRegistryName("glowshroom"));
    }
}
