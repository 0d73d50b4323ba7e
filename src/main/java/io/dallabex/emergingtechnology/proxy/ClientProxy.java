package io.dallabex.emergingtechnology.proxy;

import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelRenderer;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelRotorRenderer;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelRotorTileEntity;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmColour;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The client's side: spinning rotors, the tint of the mushroom in the farm and of plant samples.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        ClientRegistry.bindTileEntitySpecialRenderer(FlywheelTileEntity.class, new FlywheelRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(IndustrialFlywheelRotorTileEntity.class, new IndustrialFlywheelRotorRenderer());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Blocks exist by now; colour handlers are registered after them.
        Minecraft.func_71410_x().func_184125_al().func_186722_a(new MushroomFarmColour(), ModBlocks.mushroomfarm);
        // A sample shows its species' colour; one of no known species is left untinted.
        Minecraft.func_71410_x().getItemColors().func_186730_a((stack, tintIndex) -> {
            PlantSpecies species = GeneticsRecipes.getSpeciesOfSample(stack);
            return species == null ? -1 : species.getColour();
        }, ModItems.plantsample);
    }

    @Override
    public int getMushroomTint(ItemStack mushroom) {
        return MushroomFarmColour.tintOf(mushroom);
    }
}
