package io.dallabex.emergingtechnology.gui.enums;

/**
 * Kinds of resource a machine's GUI indicator can report.
 */
public enum ResourceTypeEnum {

    ENERGY, // FE energy  
    FLUID, // General fluids  
    WATER, // Specifically needed for growing plants  
    HEAT, // Used for some machines, passively heating if temp is above ambient  
    GROWTH, // Required for plants to grow, waiting to be 'used'  
    GAS // Can apply to vanilla or custom gases

}
