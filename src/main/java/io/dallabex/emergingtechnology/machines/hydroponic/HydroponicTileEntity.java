package io.dallabex.emergingtechnology.machines.hydroponic;

import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

/**
 * The hydroponic grow bed's tile. The mod has no bed machine itself; the Analyzer only checks
 * for this type below a plant it is pointed at.
 */
public class HydroponicTileEntity extends MachineTileBase {
}
