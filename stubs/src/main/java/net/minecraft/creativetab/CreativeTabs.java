// Stand-in for Minecraft 1.12.2: a creative inventory tab.
package net.minecraft.creativetab;

public class CreativeTabs {
    /** SEARCH: lists every item that has a tab */
    public static final CreativeTabs field_78027_g = new CreativeTabs("search");

    /** MISC */
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");

    /** label: the tab's name */
    public CreativeTabs(String label) {
    }
}
