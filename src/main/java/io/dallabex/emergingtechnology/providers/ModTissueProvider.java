package io.dallabex.emergingtechnology.providers;

import io.dallabex.emergingtechnology.item.synthetics.SyringeItemBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Syringes for tissues that modpack makers add. None are built in, so the list starts empty.
 */
public class ModTissueProvider {

    public static final List<SyringeItemBase> modSyringes = new ArrayList<>();
}
