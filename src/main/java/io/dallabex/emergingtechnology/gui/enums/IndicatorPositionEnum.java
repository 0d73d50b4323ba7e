package io.dallabex.emergingtechnology.gui.enums;

/**
 * Where a GUI indicator is drawn; each constant's trailing comment gives its placement and
 * intended use.
 */
public enum IndicatorPositionEnum {

    PRIMARY, // Right of slot, vertical, for low frequency/discrete alerts  
    SECONDARY, // Right of slot, vertical, for medium-frequency hints  
    MAIN, // Over machine, large, for main progress display, health, etc  
    MAINSMALL, // Over machine, small, for main progress display, health, etc  
    LOWER, // Under main, very large, to be used for unique machine needs 
    PROGRESS, // The progress arrow in the calculated position  
    BOTTOM // The very bottom, big blocks

}
