package io.dallabex.emergingtechnology.machines.classes.tile;

/**
 * The values a machine screen reads from its tile. Containers send them to the client as window
 * properties, using the ordinal as the property id.
 */
public enum EnumTileField {

    ENERGY,
    FLUID,
    GAS,
    PROGRESS,
    LIGHTLEVEL,
    GROWTHSPEED,
    BATTERYINPUT,
    BATTERYOUTPUT,
    CROSSCHANCE,
    CROSSRESULT,
    COLONY,
    PRODUCTFRASS;

    private static final EnumTileField[] VALUES = values();

    public static int getId(EnumTileField field) {
        return field.ordinal();
    }

    /**
     * Returns null for an id no field has.
     */
    public static EnumTileField getById(int id) {
        return id >= 0 && id < VALUES.length ? VALUES[id] : null;
    }
}
