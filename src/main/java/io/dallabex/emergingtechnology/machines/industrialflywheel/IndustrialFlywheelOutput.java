/*
 * Output port block; its port tile entity lets energy be extracted and never accepts it.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.util.Lang;

public class IndustrialFlywheelOutput extends IndustrialFlywheelPort {

    public IndustrialFlywheelOutput() {
        super("industrialflywheeloutput", Lang.INDUSTRIALFLYWHEELOUTPUT_DESC);
    }
}
