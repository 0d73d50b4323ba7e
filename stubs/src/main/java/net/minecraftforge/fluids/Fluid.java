// Stand-in for Forge 1.12.2: a kind of fluid (name, textures, colour, translation key).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class Fluid {
    protected final String fluidName;
    protected final ResourceLocation still;
    protected String unlocalizedName;
    protected int color = 0xFFFFFFFF;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = this.fluidName;
        this.still = still;
    }

    public final String getName() {
        return fluidName;
    }

    public Fluid setUnlocalizedName(String name) {
        unlocalizedName = name;
        return this;
    }

    /** "fluid." + the unlocalized name */
    public String getUnlocalizedName() {
        return "fluid." + unlocalizedName;
    }

    public String getUnlocalizedName(FluidStack stack) {
        return getUnlocalizedName();
    }

    public String getLocalizedName(FluidStack stack) {
        return I18n.func_74838_a(getUnlocalizedName());
    }

    /** ARGB; white (no tint) unless set */
    public Fluid setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public int getColor(FluidStack stack) {
        return getColor();
    }

    public ResourceLocation getStill() {
        return still;
    }

    public ResourceLocation getStill(FluidStack stack) {
        return getStill();
    }

    @Override
    public String toString() {
        return "Fluid[" + fluidName + "]";
    }
}
