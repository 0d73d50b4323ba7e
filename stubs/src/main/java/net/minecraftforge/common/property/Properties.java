// Stand-in for Forge 1.12.2: the shared properties animated models use.
package net.minecraftforge.common.property;

import net.minecraft.block.properties.PropertyBool;
import net.minecraftforge.common.model.IModelState;

public class Properties {
    /** True for the static (baked) part of an animated model. */
    public static final PropertyBool StaticProperty = PropertyBool.func_177716_a("static");

    /** The animation pose of an animated model. */
    public static final IUnlistedProperty<IModelState> AnimationProperty = new IUnlistedProperty<IModelState>() {
        @Override
        public String getName() {
            return "forge_animation";
        }

        @Override
        public boolean isValid(IModelState value) {
            return true;
        }
    };
}
