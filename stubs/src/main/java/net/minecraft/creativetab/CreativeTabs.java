// Stand-in for Minecraft 1.12.2: a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** SEARCH: lists every item that has a tab */
    public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151133_ar);
        }
    };

    /** MISC */
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151129_at);
        }
    };

    /** label: the tab's name */
    public CreativeTabs(String label) {
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();
}
