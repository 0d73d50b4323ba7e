// Stand-in for Forge 1.12.2: the fluids by name, with water and lava built in.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<String, Fluid>();

    /** Named like the vanilla water block: "fluid.tile.water", shown as "tile.water.name". */
    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"),
            new ResourceLocation("blocks/water_flow")) {
        @Override
        public String getLocalizedName(FluidStack stack) {
            return I18n.func_74838_a("tile.water.name");
        }
    }.setUnlocalizedName("tile.water");

    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"),
            new ResourceLocation("blocks/lava_flow")) {
        @Override
        public String getLocalizedName(FluidStack stack) {
            return I18n.func_74838_a("tile.lava.name");
        }
    }.setUnlocalizedName("tile.lava");

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** @return false when a fluid of that name is already registered (the first one stays) */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) {
            return false;
        }
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
