package io.dallabex.emergingtechnology.item.synthetics;

import io.dallabex.emergingtechnology.item.ItemBase;

/**
 * A syringe: the empty one, and one per tissue a modpack adds.
 */
public class SyringeItemBase extends ItemBase {

    public SyringeItemBase(String name) {
        super(name);
    }
}
