// Stand-in for Forge 1.12.2: the capability through which a tile hands out its animation.
package net.minecraftforge.common.model.animation;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityAnimation {
    public static final Capability<IAnimationStateMachine> ANIMATION_CAPABILITY =
            new Capability<IAnimationStateMachine>("IAnimationStateMachine");
}
