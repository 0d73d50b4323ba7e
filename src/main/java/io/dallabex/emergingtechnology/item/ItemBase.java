package io.dallabex.emergingtechnology.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * A plain item of the mod: registry name "emergingtechnology:name", translation key
 * "item.emergingtechnology.name.name", in the creative tab of the mod's blocks.
 */
public class ItemBase extends Item {

    public ItemBase(String name) {
        this.setRegistryName("emergingtechnology:" + name);
        this.func_77655_b("emergingtechnology." + name);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }
}
