package io.dallabex.emergingtechnology.init;

import net.minecraft.item.Item;

/**
 * The mod's items (not counting block items), set by RegistrationHandler when items are
 * registered.
 */
public class ModItems {

    // Hybrid seeds and their crops
    public static Item tomatoseeds;
    public static Item tomato;
    public static Item cucumberseeds;
    public static Item cucumber;
    public static Item cornseeds;
    public static Item corn;
    public static Item riceseeds;
    public static Item rice;
    public static Item onionseeds;
    public static Item onion;
    public static Item strawberryseeds;
    public static Item strawberry;
    public static Item grapeseeds;
    public static Item grapes;
    public static Item chilipepperseeds;
    public static Item chilipepper;

    // Genetics
    public static Item plantsample;
    public static Item testtube;

    // Materials and products
    public static Item biomass;
    public static Item shreddedplant;
    public static Item shreddedstarch;
    public static Item shreddedpaper;
    public static Item insectlarvae;
    public static Item insectmeal;
    public static Item insectfrass;
    public static Item mycoprotein;
    public static Item seasalt;
    public static Item emptysyringe;

    // Tools
    public static Item analyzer;
}
