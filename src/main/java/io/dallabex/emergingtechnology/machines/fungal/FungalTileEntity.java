/*
 * Turns one input item at a time into its FungalRecipes output over a configured number of server
 * ticks, and each working tick spends configured energy and water and adds carbon dioxide to a
 * separate gas tank. Neighbours reach it through capabilities: energy through a consumer wrapper,
 * fluids through a wrapper joining the water and gas tanks, and items through an automation
 * wrapper of the two slots. cycle() runs the processing and then copies the stored amounts into
 * screen fields, which getField and setField expose to the container.
 */
package io.dallabex.emergingtechnology.machines.fungal;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.InputOutputFluidStorageHandler;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.recipes.machines.FungalRecipes;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

// Mushrooms, biomass and shredded plants become mycoprotein, fed with energy and water.
// The fungi give off carbon dioxide, which collects in a gas tank that neighbours can drain.
public class FungalTileEntity extends MachineTileBase {

  public static final int SLOT_INPUT = 0;
  public static final int SLOT_OUTPUT = 1;

  // Carbon dioxide given off per working tick, in mB.
  public static final int GAS_PER_TICK = 5;

  public ItemStackHandler itemHandler = new ItemStackHandler(2) {
    // The input slot takes only what has a recipe.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
      if (slot == SLOT_INPUT && !FungalRecipes.isValidInput(stack)) {
        return stack;
      }
      return super.insertItem(slot, stack, simulate);
    }
  };

  /**
   * Wraps the same inventory with the input and output slot indices, and neighbours get this
   * wrapper rather than itemHandler.
   */
  public ItemStackHandler automationItemHandler = new AutomationItemStackHandler(itemHandler, SLOT_INPUT, SLOT_OUTPUT);

  /**
   * Water tank of 8000 mB that doProcessing drains on each working tick.
   */
  public FluidTank fluidHandler = new FluidStorageHandler(8000);

  /**
   * At 5 mB per working tick this fills after 1600 working ticks unless drained; the fill result
   * is ignored, so processing goes on when it is full.
   */
  public FluidTank gasHandler = new FluidTank(8000);

  // Outside, water goes in and gas comes out.
  public InputOutputFluidStorageHandler fluidIOHandler = new InputOutputFluidStorageHandler(fluidHandler, gasHandler);

  public EnergyStorageHandler energyHandler = new EnergyStorageHandler(10000);

  /**
   * This wrapper over energyHandler is what neighbours see as the energy capability.
   */
  public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

  /**
   * Working ticks of the current run; it is saved as "Progress" so a run resumes after loading.
   */
  private int progress = 0;

  // Field values for the screen
  private int energy = 0;
  private int water = 0;
  private int gas = 0;

  @Override
  public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
    // The facing is not checked, so every side offers all three capabilities.
    if (capability == CapabilityEnergy.ENERGY || capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY
        || capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
      return true;
    }
    return super.hasCapability(capability, facing);
  }

  @Override
  public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
    if (capability == CapabilityEnergy.ENERGY) {
      return CapabilityEnergy.ENERGY.cast(consumerEnergyHandler);
    }
    if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
      return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidIOHandler);
    }
    if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
      return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automationItemHandler);
    }
    return super.getCapability(capability, facing);
  }

  @Override
  public void func_145839_a(NBTTagCompound compound) {
    super.func_145839_a(compound);
    itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
    energyHandler.readFromNBT(compound);
    fluidHandler.readFromNBT(compound);
    // The gas tank has its own tag, apart from the water tank's keys.
    gasHandler.readFromNBT(compound.func_74775_l("Gas"));
    progress = compound.func_74762_e("Progress");
  }

  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound compound) {
    super.func_189515_b(compound);
    compound.func_74782_a("Inventory", itemHandler.serializeNBT());
    energyHandler.writeToNBT(compound);
    fluidHandler.writeToNBT(compound);
    compound.func_74782_a("Gas", gasHandler.writeToNBT(new NBTTagCompound()));
    compound.func_74768_a("Progress", progress);
    return compound;
  }

  @Override
  public void cycle() {
    // Processing comes first so that the screen snapshot shows the amounts left after this tick's
    // spending.
    doProcessing();
    energy = energyHandler.getEnergyStored();
    water = fluidHandler.getFluidAmount();
    gas = gasHandler.getFluidAmount();
    // Saved with the world; the screen gets its values through the container.
    func_70296_d();
  }

  private void doProcessing() {
    ItemStack output = FungalRecipes.getOutputByItemStack(itemHandler.getStackInSlot(SLOT_INPUT));

    // No recipe output for the input slot ends the run, and the progress made so far is lost.
    if (output.func_190926_b()) {
      progress = 0;
      return;
    }

    // A full output slot makes the run wait, keeping its progress.
    if (!itemHandler.insertItem(SLOT_OUTPUT, output.func_77946_l(), true).func_190926_b()) {
      return;
    }

    // Read from the config on every tick rather than cached in the tile.
    int energyUse = EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.fungalEnergyBaseUsage;
    int waterUse = EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.fungalWaterBaseUsage;

    // Both amounts are checked before either is spent, so a tick never takes energy without water
    // or the other way round.
    if (energyHandler.getEnergyStored() < energyUse || fluidHandler.getFluidAmount() < waterUse) {
      return;
    }

    energyHandler.extractEnergy(energyUse, false);
    fluidHandler.drain(waterUse, true);
    gasHandler.fill(new FluidStack(ModFluids.CARBON_DIOXIDE, GAS_PER_TICK), true);

    progress++;

    // With a time of 100, progress reaches 100 on the 100th working tick and the item finishes
    // then, having used 100 times the energy and water use.
    if (progress < EmergingTechnologyConfig.SYNTHETICS_MODULE.FUNGAL.fungalBaseTimeTaken) {
      return;
    }

    // The earlier simulated insert used a copy, so output is still the full stack that was checked
    // to fit.
    progress = 0;
    itemHandler.extractItem(SLOT_INPUT, 1, false);
    itemHandler.insertItem(SLOT_OUTPUT, output, false);
  }

  @Override
  public int getField(EnumTileField field) {
    // Energy, water and gas are the snapshots from the last cycle, not live tank readings, while
    // progress is the live counter.
    switch (field) {
      case ENERGY:
        return energy;
      case FLUID:
        return water;
      case GAS:
        return gas;
      case PROGRESS:
        return progress;
      default:
        return 0;
    }
  }

  @Override
  public void setField(EnumTileField field, int value) {
    // On the client the container writes the values it receives here; fields this machine does not
    // track are ignored.
    switch (field) {
      case ENERGY:
        energy = value;
        break;
      case FLUID:
        water = value;
        break;
      case GAS:
        gas = value;
        break;
      case PROGRESS:
        progress = value;
        break;
      default:
        break;
    }
  }
}
