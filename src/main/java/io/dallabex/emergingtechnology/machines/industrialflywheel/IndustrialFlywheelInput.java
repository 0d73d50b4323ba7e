/*
 * Input port block; the port tile entity accepts energy only when its block is this class.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.util.Lang;

public class IndustrialFlywheelInput extends IndustrialFlywheelPort {

    public IndustrialFlywheelInput() {
        super("industrialflywheelinput", Lang.INDUSTRIALFLYWHEELINPUT_DESC);
    }
}
