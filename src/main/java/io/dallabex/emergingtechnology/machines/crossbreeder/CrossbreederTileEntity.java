package io.dallabex.emergingtechnology.machines.crossbreeder;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.machines.classes.tile.IOptimisableTile;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.recipes.genetics.GeneticsRecipes;
import io.dallabex.emergingtechnology.recipes.genetics.PlantCrossing;
import io.dallabex.emergingtechnology.recipes.genetics.PlantSpecies;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.Arrays;
import java.util.List;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class CrossbreederTileEntity extends MachineTileBase
		implements SimpleComponent, IOptimisableTile, IAnalysable {
	// Slot 0: First parent sample
	// Slot 1: Second parent sample
	// Slot 2: Crossbred output

	public static final int SLOT_FIRST = 0;
	public static final int SLOT_SECOND = 1;
	public static final int SLOT_OUTPUT = 2;

	// What was the outcome of the last completed crossing? Shown on the GUI, and held
	// for a few seconds so the player has a moment to see it.
	public static final int RESULT_NONE = 0;
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAILURE = 2;

	// How many ticks with no crossing going on before the machine is shown as idle, and
	// how long the result line stays up once an attempt has finished.
	private static final int IDLE_TICKS = 20;
	/**
	 * Counted in cycles. cycle decrements the timer in the same cycle that sets it, so a result
	 * stays visible for 99 cycles including the one that finished.
	 */
	private static final int RESULT_TICKS = 100;

	// Effect addons
	private OptimiserPacket packet = new OptimiserPacket();

	// Track number of crafting ticks elapsed
	private int progress = 0;

	// Which pair is currently being crossed. Stored as its two species ids, sorted, so
	// either feeding order names the same pair.
	private String pair = "";

	// The most recent outcome, and how many ticks remain to show it
	private int result = RESULT_NONE;
	private int resultTicks = 0;

	// Whether a crossing was making progress recently
	private boolean working = false;
	private int idleTicks = 0;

	// Cached readouts, refreshed once per cycle
	private int energy = 0;
	private int nutrient = 0;
	private int progressPermille = 0;
	private int chance = 0;
	/**
	 * These are what getField returns. setField can overwrite them, but each cycle replaces them
	 * from live state.
	 */
	private int shownResult = RESULT_NONE;

	@Override
	public OptimiserPacket getPacket() {
		return packet;
	}

	@Override
	public void addPacket(OptimiserPacket packet) {
		// Effects accumulate by merging until cycle resets the packet.
		getPacket().merge(packet);
	}

	public ItemStackHandler itemHandler = new ItemStackHandler(3) {
		@Override
		protected void onContentsChanged(int slot) {
			CrossbreederTileEntity.this.func_70296_d();
		}

		// The sample slots only take stacks that acceptsSample allows; anything else is
		// refused and handed back.
		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
			// The check runs before super for both simulated and real inserts, so a refused sample
			// never goes in. The output slot is not filtered here.
			if ((slot == SLOT_FIRST || slot == SLOT_SECOND) && !acceptsSample(slot, stack)) {
				return stack;
			}

			return super.insertItem(slot, stack, simulate);
		}
	};

	public ItemStackHandler automationItemHandler = new AutomationItemStackHandler(itemHandler,
			Arrays.asList(SLOT_FIRST, SLOT_SECOND), Arrays.asList(SLOT_OUTPUT));

	public FluidTank fluidHandler = new FluidStorageHandler(4000) {
		@Override
		public boolean canFillFluidType(FluidStack fluid) {
			// A null stack and any fluid other than nutrient are refused.
			return fluid != null && fluid.getFluid() == ModFluids.NUTRIENT;
		}

		@Override
		protected void onContentsChanged() {
			super.onContentsChanged();
			CrossbreederTileEntity.this.func_70296_d();
		}
	};

	public EnergyStorageHandler energyHandler = new EnergyStorageHandler(20000) {
		@Override
		public void onContentsChanged() {
			super.onContentsChanged();
			CrossbreederTileEntity.this.func_70296_d();
		}
	};

	public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// All three capabilities are reported for every side, including a null facing.
		if (capability == CapabilityEnergy.ENERGY) {
			return true;
		}

		if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
			return true;
		}

		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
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
			// Item access from outside goes through automationItemHandler, which is given the
			// sample slots and the output slot. It does not use the raw itemHandler.
			return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automationItemHandler);
		}

		return super.getCapability(capability, facing);
	}

	// Is this stack a plant sample the Crossbreeder can work with at this slot? It must
	// be a known species, and the other slot must not already hold one of the same species
	// - two of one species have nothing to cross, so such a sample is no use here.
	public boolean acceptsSample(int slot, ItemStack stack) {
		PlantSpecies sample = GeneticsRecipes.getSpeciesOfSample(stack);
		if (sample == null) {
			return false;
		}

		int other = slot == SLOT_FIRST ? SLOT_SECOND : SLOT_FIRST;
		// Species are compared by identity. Whether the two would make a crossing is not checked
		// here.
		return GeneticsRecipes.getSpeciesOfSample(itemHandler.getStackInSlot(other)) != sample;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
		energyHandler.readFromNBT(compound);
		fluidHandler.readFromNBT(compound);
		progress = compound.func_74762_e("Progress");
		pair = compound.func_74779_i("Pair");
		result = compound.func_74762_e("Result");
		resultTicks = compound.func_74762_e("ResultTicks");
		// The old value is captured before being overwritten, so a change can be detected.
		boolean wasWorking = working;
		working = compound.func_74767_n("Working");

		// Re-render the block on the client when the active state changes.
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
		// These keys must match the ones read in func_145839_a.
		compound.func_74768_a("Progress", progress);
		compound.func_74778_a("Pair", pair);
		compound.func_74768_a("Result", result);
		compound.func_74768_a("ResultTicks", resultTicks);
		compound.func_74757_a("Working", working);
		return compound;
	}

	/**
	 * Order matters here. doCrossing runs first, so a newly set result already starts its
	 * countdown this cycle. The readouts are copied after both steps so they see this cycle's
	 * state. The packet is reset last because doCrossing reads it.
	 */
	@Override
	public void cycle() {
		// Do genetic crossbreeding.
		updateWorking(doCrossing());

		// Let a finished result fade back to nothing between attempts.
		if (resultTicks > 0 && --resultTicks == 0) {
			result = RESULT_NONE;
		}

		// Refresh the readouts GUI and computers see.
		energy = energyHandler.getEnergyStored();
		nutrient = fluidHandler.getFluidAmount();
		progressPermille = getProgressPermille();
		chance = getChance();
		shownResult = result;

		// Reset packet
		getPacket().reset();
	}

	// If the two samples have a recipe and the output slot can hold it, work away at the
	// crossing. Returns whether any progress was made this tick.
	private boolean doCrossing() {
		// See if samples have a recipe.
		PlantSpecies species1 = GeneticsRecipes
				.getSpeciesOfSample(itemHandler.getStackInSlot(SLOT_FIRST));
		PlantSpecies species2 = GeneticsRecipes
				.getSpeciesOfSample(itemHandler.getStackInSlot(SLOT_SECOND));
		PlantCrossing crossing = GeneticsRecipes.getCrossing(species1, species2);

		// No recipe at all - nothing to do, and nothing built up towards anything.
		if (crossing == null) {
			// The pair is cleared as well, so putting the same pair back starts it from zero.
			progress = 0;
			pair = "";
			return false;
		}

		// A different pair starts again from zero, so swapping one parent out cannot
		// leave you part-way to a seed it was never crossed with.
		String key = getPairKey(species1, species2);
		// The key ignores slot order: "b" and "a" give "a|b", the same as "a" and "b". getPairKey
		// reads both ids, so this step must stay after the null-crossing return.
		if (!key.equals(pair)) {
			progress = 0;
			pair = key;
		}

		// See if there is room in the output slot for the seed.
		ItemStack seed = crossing.getOutput();
		// The check is simulated on a copy of the recipe output. Any remainder makes the run wait
		// with its progress kept.
		ItemStack remainder = itemHandler.insertItem(SLOT_OUTPUT, seed.func_77946_l(), true);
		if (!remainder.func_190926_b()) {
			return false;
		}

		// See if there is enough energy and nutrient to cover this tick. A run that
		// stalls for lack of either keeps its progress.
		int crossbreederEnergyUse = getPacket().calculateEnergyUse(
				EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER.crossbreederEnergyBaseUsage);
		int crossbreederNutrientUse = getPacket().calculateFluidUse(
				EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER.crossbreederNutrientBaseUsage);

		// Both resources are checked before anything is extracted, so a tick takes both or
		// neither.
		if (energyHandler.getEnergyStored() < crossbreederEnergyUse
				|| fluidHandler.getFluidAmount() < crossbreederNutrientUse) {
			return false;
		}

		// Extract power and nutrients.
		energyHandler.extractEnergy(crossbreederEnergyUse, false);
		fluidHandler.drain(crossbreederNutrientUse, true);

		// Do crossing.
		progress++;

		// Check time taken
		if (progress < getTimeTaken()) {
			// A tick that advanced without finishing still counts as progress for updateWorking.
			return true;
		}

		// Finished - roll for the outcome and show it briefly. A success consumes both
		// parents and yields a seed; a failure consumes one, chosen at random.
		progress = 0;

		// nextInt(100) gives 0 to 99. A chance of 25 succeeds on 0 to 24, which is 25 in 100. A
		// chance of 100 or more always succeeds, and 0 or less never does.
		if (field_145850_b.field_73012_v.nextInt(100) < getChance()) {
			itemHandler.insertItem(SLOT_OUTPUT, seed, false);
			itemHandler.extractItem(SLOT_FIRST, 1, false);
			itemHandler.extractItem(SLOT_SECOND, 1, false);
			showResult(RESULT_SUCCESS);
		} else {
			// If this empties a sample slot, the next cycle finds no crossing and clears progress
			// and pair.
			int consumed = field_145850_b.field_73012_v.nextBoolean() ? SLOT_FIRST : SLOT_SECOND;
			itemHandler.extractItem(consumed, 1, false);
			showResult(RESULT_FAILURE);
		}

		return true;
	}

	// Record an outcome and start the timer on showing it.
	private void showResult(int outcome) {
		result = outcome;
		// This replaces any result still on show and restarts its timer.
		resultTicks = RESULT_TICKS;
	}

	// A stable identity for an unordered pair: the two species ids, sorted and joined.
	private static String getPairKey(PlantSpecies species1, PlantSpecies species2) {
		String id1 = species1.getId();
		String id2 = species2.getId();
		// Equal ids give the same string in either branch.
		return id1.compareTo(id2) < 0 ? id1 + "|" + id2 : id2 + "|" + id1;
	}

	// Work ticks a crossing needs - the base time, adjusted by the optimiser packet,
	// and never below one tick.
	private int getTimeTaken() {
		// The floor of one keeps getProgressPermille from dividing by zero.
		return Math.max(1, getPacket()
				.calculateProgress(EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER.crossbreederBaseTimeTaken));
	}

	// The chance a given attempt succeeds, as a whole percentage, from the config.
	private static int getChance() {
		return EmergingTechnologyConfig.HYDROPONICS_MODULE.CROSSBREEDER.crossbreederSuccessChance;
	}

	// How far through the current attempt we are, in thousandths.
	private int getProgressPermille() {
		// For example, 30 of 120 ticks gives 250. The cap is needed because the time taken follows
		// the packet and can fall below the progress kept so far.
		return Math.min(1000, progress * 1000 / getTimeTaken());
	}

	// Track the active state; it switches off only after IDLE_TICKS without progress.
	private void updateWorking(boolean madeProgress) {
		if (madeProgress) {
			idleTicks = 0;

			if (!working) {
				working = true;
				markDirtyClient();
			}
			return;
		}

		// The idle count only advances while working is true. markDirtyClient is called only when
		// the state actually flips.
		if (working && ++idleTicks >= IDLE_TICKS) {
			working = false;
			markDirtyClient();
		}
	}

	@Override
	public void addAnalysis(List<ITextComponent> lines) {
		// See if both samples have a recipe
		PlantSpecies species1 = GeneticsRecipes
				.getSpeciesOfSample(itemHandler.getStackInSlot(SLOT_FIRST));
		PlantSpecies species2 = GeneticsRecipes
				.getSpeciesOfSample(itemHandler.getStackInSlot(SLOT_SECOND));

		if (species1 == null || species2 == null) {
			lines.add(Lang.getAnalyzerNeedSamples());
			return;
		}

		PlantCrossing crossing = GeneticsRecipes.getCrossing(species1, species2);

		// These two will never breed true.
		if (crossing == null) {
			lines.add(Lang.getAnalyzerNoCross(species1.getNameComponent(), species2.getNameComponent()));
			return;
		}

		// A cross exists - name it, its chance, and how far any attempt has got.
		TextComponentTranslation seed = new TextComponentTranslation(
				crossing.getOutput().func_77977_a() + ".name");
		lines.add(Lang.getAnalyzerCross(species1.getNameComponent(), species2.getNameComponent(), seed, getChance()));
		// Thousandths divided by 10 give a whole percent, so 567 reports 56.
		lines.add(Lang.getAnalyzerAttempt(getProgressPermille() / 10));
	}

	// Whether the Crossbreeder was making progress recently.
	public boolean isWorking() {
		return working;
	}

	@Override
	public int getField(EnumTileField field) {
		switch (field) {
		case ENERGY:
			return energy;
		case FLUID:
			return nutrient;
		case PROGRESS:
			return progressPermille;
		case CROSSCHANCE:
			return chance;
		case CROSSRESULT:
			return shownResult;
		default:
			// Fields not listed here read as 0.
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
			nutrient = value;
			break;
		case PROGRESS:
			progressPermille = value;
			break;
		case CROSSCHANCE:
			chance = value;
			break;
		case CROSSRESULT:
			shownResult = value;
			break;
		default:
			break;
		}
	}

	// OpenComputers Support

	@Override
	@Optional.Method(modid = "opencomputers")
	public String getComponentName() {
		return "etech_crossbreeder";
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the energy stored.")
	public Object[] getEnergyStored(Context context, Arguments args) {
		return new Object[] { energyHandler.getEnergyStored() };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the Nutrient Fluid stored.")
	public Object[] getNutrient(Context context, Arguments args) {
		return new Object[] { fluidHandler.getFluidAmount() };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get how far the current attempt is, as a percentage.")
	public Object[] getProgress(Context context, Arguments args) {
		return new Object[] { getProgressPermille() / 10 };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the chance, as a percentage, that an attempt succeeds.")
	public Object[] getSuccessChance(Context context, Arguments args) {
		return new Object[] { getChance() };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():string -- Get the outcome of the last attempt in the past five seconds: success, failure or none.")
	public Object[] getLastResult(Context context, Arguments args) {
		// This reads the live result, not the cached shownResult.
		String outcome = result == RESULT_SUCCESS ? "success" : result == RESULT_FAILURE ? "failure" : "none";
		return new Object[] { outcome };
	}
}
