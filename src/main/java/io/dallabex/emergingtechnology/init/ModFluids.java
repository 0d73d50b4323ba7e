package io.dallabex.emergingtechnology.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * The mod's fluids. They are registered in pre-initialisation, before blocks and items.
 */
public class ModFluids {

    /** Feeds the Crossbreeder. */
    public static final Fluid NUTRIENT = fluid("nutrient");

    /** The Fungal Bioreactor's gas. */
    public static final Fluid CARBON_DIOXIDE = fluid("carbondioxide");

    private static Fluid fluid(String name) {
        return new Fluid(name,
                new ResourceLocation("emergingtechnology", "fluids/" + name + "_still"),
                new ResourceLocation("emergingtechnology", "fluids/" + name + "_flow"));
    }

    public static void register() {
        FluidRegistry.registerFluid(NUTRIENT);
        FluidRegistry.registerFluid(CARBON_DIOXIDE);
    }
}
