package io.dallabex.emergingtechnology.machines.sequencer;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

// Reads a plant into a test tube: one plant the genetics list knows and one test tube
// become a sample of that plant's species, paid for with energy and water each tick.
public class SequencerTileEntity extends MachineTileBase {

	public static final int SLOT_PLANT = 0;
	public static final int SLOT_TUBE = 1;
	public static final int SLOT_OUTPUT = 2;

	// Ticks without progress before the block shows as idle.
	private static final int IDLE_TICKS = 20;

	// Work ticks done on the current plant, and which species they were done for.
	private int progress = 0;
	private String sequencing = "";

	private boolean working = false;
	private int idleTicks = 0;

	// Readouts for the screen, refreshed once per cycle.
	private int energy = 0;
	private int water = 0;
	private int progressPermille = 0;

	public ItemStackHandler itemHandler = new ItemStackHandler(3) {
		@Override
		protected void onContentsChanged(int slot) {
			SequencerTileEntity.this.func_70296_d();
		}

		// Slot 0 takes only plants with a known species, slot 1 only test tubes.
		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
			if (slot == SLOT_PLANT && !GeneticsRecipes.isSequenceable(stack)) {
				return stack;
			}

			if (slot == SLOT_TUBE && (stack.func_190926_b() || stack.func_77973_b() != ModItems.testtube)) {
				return stack;
			}

			return super.insertItem(slot, stack, simulate);
		}
	};

	public ItemStackHandler automationItemHandler = new AutomationItemStackHandler(itemHandler,
			Arrays.asList(SLOT_PLANT, SLOT_TUBE), Arrays.asList(SLOT_OUTPUT));

	public FluidTank fluidHandler = new FluidStorageHandler(4000) {
		@Override
		protected void onContentsChanged() {
			super.onContentsChanged();
			SequencerTileEntity.this.func_70296_d();
		}
	};

	public EnergyStorageHandler energyHandler = new EnergyStorageHandler(10000) {
		@Override
		public void onContentsChanged() {
			super.onContentsChanged();
			SequencerTileEntity.this.func_70296_d();
		}
	};

	public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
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
			return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidHandler);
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
		progress = compound.func_74762_e("Progress");
		sequencing = compound.func_74779_i("Sequencing");

		boolean wasWorking = working;
		working = compound.func_74767_n("Working");

		// Redraw the block on the client when it starts or stops.
		if (field_145850_b != null && field_145850_b.field_72995_K && wasWorking != working) {
			field_145850_b.func_175704_b(field_174879_c, field_174879_c);
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74782_a("Inventory", itemHandler.serializeNBT());
		energyHandler.writeToNBT(compound);
		fluidHandler.writeToNBT(compound);
		compound.func_74768_a("Progress", progress);
		compound.func_74778_a("Sequencing", sequencing);
		compound.func_74757_a("Working", working);
		return compound;
	}

	@Override
	public void cycle() {
		updateWorking(doSequencing());

		energy = energyHandler.getEnergyStored();
		water = fluidHandler.getFluidAmount();
		progressPermille = getProgressPermille();
	}

	// Returns whether any progress was made this tick.
	private boolean doSequencing() {
		PlantSpecies species = GeneticsRecipes.getSpeciesForPlant(itemHandler.getStackInSlot(SLOT_PLANT));
		ItemStack tube = itemHandler.getStackInSlot(SLOT_TUBE);

		// Without a known plant and a tube there is nothing to read; start over next time.
		if (species == null || tube.func_190926_b() || tube.func_77973_b() != ModItems.testtube) {
			progress = 0;
			sequencing = "";
			return false;
		}

		// Another species starts again from zero.
		if (!species.getId().equals(sequencing)) {
			progress = 0;
			sequencing = species.getId();
		}

		// A full output slot makes the run wait, keeping its progress.
		ItemStack sample = GeneticsRecipes.getSample(species);
		if (!itemHandler.insertItem(SLOT_OUTPUT, sample.func_77946_l(), true).func_190926_b()) {
			return false;
		}

		int energyUse = EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.sequencerEnergyBaseUsage;
		int waterUse = EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.sequencerWaterBaseUsage;

		// A tick takes both or neither.
		if (energyHandler.getEnergyStored() < energyUse || fluidHandler.getFluidAmount() < waterUse) {
			return false;
		}

		energyHandler.extractEnergy(energyUse, false);
		fluidHandler.drain(waterUse, true);

		progress++;

		if (progress < getTimeTaken()) {
			return true;
		}

		// Done: one plant and one tube become a sample.
		progress = 0;
		itemHandler.extractItem(SLOT_PLANT, 1, false);
		itemHandler.extractItem(SLOT_TUBE, 1, false);
		itemHandler.insertItem(SLOT_OUTPUT, sample, false);

		return true;
	}

	// Work ticks one sample needs, at least one.
	private int getTimeTaken() {
		return Math.max(1, EmergingTechnologyConfig.HYDROPONICS_MODULE.SEQUENCER.sequencerBaseTimeTaken);
	}

	// How far the current sample is, in thousandths.
	private int getProgressPermille() {
		return Math.min(1000, progress * 1000 / getTimeTaken());
	}

	// The block shows as working until IDLE_TICKS pass without progress.
	private void updateWorking(boolean madeProgress) {
		if (madeProgress) {
			idleTicks = 0;

			if (!working) {
				working = true;
				markDirtyClient();
			}
			return;
		}

		if (working && ++idleTicks >= IDLE_TICKS) {
			working = false;
			markDirtyClient();
		}
	}

	public boolean isWorking() {
		return working;
	}

	@Override
	public int getField(EnumTileField field) {
		switch (field) {
		case ENERGY:
			return energy;
		case FLUID:
			return water;
		case PROGRESS:
			return progressPermille;
		default:
			return 0;
		}
	}

	@Override
	public void setField(EnumTileField field, int value) {
		switch (field) {
		case ENERGY:
			energy = value;
			break;
		case FLUID:
			water = value;
			break;
		case PROGRESS:
			progressPermille = value;
			break;
		default:
			break;
		}
	}
}
