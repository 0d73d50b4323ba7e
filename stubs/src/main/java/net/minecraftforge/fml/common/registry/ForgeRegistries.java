// Stand-in for Forge 1.12.2: the game's registries. Reading one first loads the vanilla entries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {

    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>() {
        @Override
        protected void beforeRead() {
            Object vanilla = Blocks.field_150350_a; // class init registers them
        }
    };

    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>() {
        @Override
        protected void beforeRead() {
            Object vanilla = Items.field_190931_a; // class init registers them
        }

        @Override
        protected void onAdd(Item item) {
            // A registered ItemBlock becomes the item form of its block.
            if (item instanceof ItemBlock) {
                Item.BLOCK_TO_ITEM.put(((ItemBlock) item).func_179223_d(), item);
            }
        }
    };
}
