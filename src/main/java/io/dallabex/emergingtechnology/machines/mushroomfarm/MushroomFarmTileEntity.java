/*
 * Runs a powered, water-fed mushroom farm that turns the culture in slot 0 into crops in slot 1
 * while the culture stays in place. Each cycle call samples light every LIGHT_INTERVAL calls and
 * spends energy and water to add a light-dependent speed to progress. When progress reaches the
 * target and the output has room, it inserts one crop. The shared OptimiserPacket sets the growth
 * target and resource use, and cycle resets it at the end, so packets merged between two cycles
 * shape only the next one. updateCrop turns progress into species and stage for rendering, and the
 * GUI fields, analyzer lines and OpenComputers callbacks all read the same cached values.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.machines.classes.tile.IOptimisableTile;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.recipes.machines.MushroomFarmRecipes;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The OpenComputers interface is declared optional on the "opencomputers" mod id, so the class can
 * load without that mod; the Optional.Method callbacks at the end belong to it.
 */
@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class MushroomFarmTileEntity extends MachineTileBase implements SimpleComponent, IOptimisableTile, IAnalysable {

	/**
	 * The culture is only read, never consumed, so one culture in this slot keeps producing crops
	 * into SLOT_OUTPUT.
	 */
	public static final int SLOT_CULTURE = 0;
	public static final int SLOT_OUTPUT = 1;

	// Mushroom species, as reported to the GUI and renderer
	public static final int SPECIES_NONE = 0;
	/**
	 * getSpecies derives these codes from the crop item and stores them in species for the
	 * renderer.
	 */
	public static final int SPECIES_RED = 1;
	public static final int SPECIES_BROWN = 2;
	// Anything else; tinted on the client
	public static final int SPECIES_OTHER = 3;

	// How many growth stages a mushroom has, for visuals
	public static final int STAGES = 3;

	// The growth target is the time taken multiplied by this; each tick adds the light-based speed
	private static final long PROGRESS_SCALE = 100;

	// Ticks between light readings
	private static final int LIGHT_INTERVAL = 20;

	// IOptimisableTile objects
	private OptimiserPacket packet = new OptimiserPacket();

	/**
	 * The same packet instance is used for energy, water and time calculations, so every
	 * calculation in one cycle sees the same merged effects.
	 */
	public OptimiserPacket getPacket() {
		return this.packet;
	}

	public void addPacket(OptimiserPacket packet) {
		getPacket().merge(packet);
	}

	// Slot 0 accepts only valid mushroom cultures
	public ItemStackHandler itemHandler = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			func_70296_d();
		}
		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
			// Invalid stacks come back whole as the remainder, so nothing that is not a culture
			// can be inserted into slot 0.
			if (slot == SLOT_CULTURE && !MushroomFarmRecipes.isValidCulture(stack)) {
				return stack;
			}
			return super.insertItem(slot, stack, simulate);
		}
		@Override
		public int getSlotLimit(int slot) {
			// Cultures don't need to stack
			return (slot == SLOT_CULTURE) ? 1 : 64;
		}
	};

	/**
	 * getCapability hands out this wrapper, not itemHandler, built over the same handler with the
	 * culture and output slot indices.
	 */
	public ItemStackHandler automationItemHandler = new AutomationItemStackHandler(itemHandler, SLOT_CULTURE, SLOT_OUTPUT);
	public FluidTank fluidHandler = new FluidStorageHandler(8000) {
		@Override
		protected void onContentsChanged() {
			super.onContentsChanged();
			func_70296_d();
		}
	};

	/**
	 * Capacity 10000; getCapability exposes it only through consumerEnergyHandler.
	 */
	public EnergyStorageHandler energyHandler = new EnergyStorageHandler(10000) {
		@Override
		public void onContentsChanged() {
			super.onContentsChanged();
			func_70296_d();
		}
	};

	public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

	/**
	 * Progress uses units of speed per tick, against a target of time × 100. With a time of 600
	 * the target is 60000, which takes 600 growing ticks at speed 100 and 1200 at speed 50.
	 */
	private long progress = 0;
	/**
	 * Starts at 0, so the first cycle decrements to -1 and reads light at once.
	 */
	private int lightTick = 0;

	// What's being grown, for client rendering
	private int species = SPECIES_NONE;
	private int stage = 0;
	/**
	 * The crop last reported with a stage change, used to notice a switch between two different
	 * SPECIES_OTHER crops.
	 */
	private ItemStack syncedCrop = ItemStack.field_190927_a;
	private int cropTint = 0xFFFFFF;

	// Field values for machine GUI
	private int energy = 0;
	private int water = 0;
	private int progressPermille = 0;
	private int lightLevel = 0;
	private int speed = 100;

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
		// All three capabilities are offered for every facing, including null.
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
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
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
		progress = compound.func_74763_f("Progress");
		// The previous values are kept so a redraw is requested only when something visible
		// changed.
		int oldSpecies = species;
		int oldStage = stage;
		species = compound.func_74762_e("Species");
		stage = compound.func_74762_e("Stage");
		// The tint is recomputed only when field_145850_b is set and its field_72995_K flag is
		// true. Red and brown use plain white, and other species take the proxy tint of the crop
		// or culture.
		if (field_145850_b != null && field_145850_b.field_72995_K) {
			int oldTint = cropTint;
			cropTint = (species == SPECIES_OTHER) ? EmergingTechnology.proxy.getMushroomTint(getCropOrCulture()) : 0xFFFFFF;
			if (oldSpecies != species || oldStage != stage || oldTint != cropTint) {
				field_145850_b.func_175704_b(field_174879_c, field_174879_c);
			}
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74782_a("Inventory", itemHandler.serializeNBT());
		energyHandler.writeToNBT(compound);
		fluidHandler.writeToNBT(compound);
		// Progress is stored as a long because it is scaled by PROGRESS_SCALE.
		compound.func_74772_a("Progress", progress);
		compound.func_74768_a("Species", species);
		compound.func_74768_a("Stage", stage);
		return compound;
	}

	/**
	 * Light is read first so doGrowth uses the current speed. Growth runs before updateCrop so the
	 * stage matches this tick's progress, and the packet is reset last so every calculation in
	 * this call used it.
	 */
	public void cycle() {
		// Only sample the light every LIGHT_INTERVAL ticks
		--lightTick;
		if (lightTick <= 0) {
			lightTick = LIGHT_INTERVAL;
			readLight();
		}
		doGrowth();
		updateCrop();
		energy = energyHandler.getEnergyStored();
		water = fluidHandler.getFluidAmount();
		progressPermille = getProgressPermille();
		getPacket().reset();
	}

	// Regular processing functions
	private void doGrowth() {
		ItemStack crop = getCrop();

		// No mushroom culture in slot means there is nothing to grow
		if (crop.func_190926_b()) {
			// A culture without a recipe output also reads as empty here, and progress restarts
			// from zero.
			progress = 0;
			return;
		}

		long target = getGrowthTarget();

		// Still growing
		if (progress < target) {
			int energyUsage = getPacket().calculateEnergyUse(EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmEnergyBaseUsage);
			int waterUsage = getPacket().calculateFluidUse(EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmWaterBaseUsage);
			// Not enough energy or water to grow this tick
			if (energyHandler.getEnergyStored() < energyUsage || fluidHandler.getFluidAmount() < waterUsage) {
				return;
			}
			energyHandler.extractEnergy(energyUsage, false);
			fluidHandler.drain(waterUsage, true);

			// Speed is 100 in the dark and drops toward the configured bright speed in light
			progress += speed;
			if (progress < target) {
				return;
			}
		}

		// Reached when progress just crossed the target or was already at it. With a full output,
		// progress is clamped to the target, and later ticks skip the usage block, so waiting
		// costs no energy or water.
		if (!canInsertOutput(crop)) {
			progress = target;
			return;
		}
		itemHandler.insertItem(SLOT_OUTPUT, crop, false);
		progress = 0;
	}

	// The current culture's output
	private ItemStack getCrop() {
		return MushroomFarmRecipes.getOutputByItemStack(itemHandler.getStackInSlot(SLOT_CULTURE));
	}

	// Whether this crop will fit in the output slot
	private boolean canInsertOutput(ItemStack crop) {
		// A simulated insert returns the remainder, and an empty remainder means the whole crop
		// fits; the copy keeps the simulation off the real crop stack.
		return itemHandler.insertItem(SLOT_OUTPUT, crop.func_77946_l(), true).func_190926_b();
	}

	// How much growth progress this crop needs, scaled by PROGRESS_SCALE
	private long getGrowthTarget() {
		int time = getPacket().calculateProgress(EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmBaseTimeTaken);
		// Math.max keeps the target at least 100 even if the packet yields zero or less, so the
		// divisions in getProgressPermille and updateCrop never divide by zero.
		return Math.max(1, time) * PROGRESS_SCALE;
	}

	// Progress bar value in permille
	private int getProgressPermille() {
		long target = getGrowthTarget();
		// A target 60000 with progress 30000 gives 500. The clamp covers progress left above a
		// target that shrank when the packet changed.
		return (int) Math.min(1000L, progress * 1000L / target);
	}

	// Read the light at this tile's position and recalculate the speed
	private void readLight() {
		lightLevel = field_145850_b.func_175671_l(field_174879_c);
		speed = getSpeedForLight(lightLevel);
	}

	// Eases linearly from full speed at the configured dark level to the configured bright speed in full light
	public static int getSpeedForLight(int light) {
		int dark = EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmDarkLevel;
		int bright = EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmBrightSpeed;
		// A dark level of 15 or more would make the divisor zero, so it always means full speed.
		if (light <= dark || dark >= 15) {
			return 100;
		}
		// With dark 7, bright 40 and light 11, over is 4 and the speed is 100 - 60 × 4 / 8 = 70;
		// light 15 or more gives exactly 40. Integer division truncates.
		int over = Math.min(light, 15) - dark;
		return 100 - ((100 - bright) * over) / (15 - dark);
	}

	// Send a block update when the rendered crop changes, for growth, species etc.
	private void updateCrop() {
		ItemStack crop = getCrop();
		int newSpecies = getSpecies(crop);
		int newStage = 0;
		if (newSpecies != SPECIES_NONE) {
			// Stages run from 1 to STAGES. Progress 40000 of 60000 gives 40000 × 3 / 60000 = 2, so
			// stage 3, and the clamp keeps full progress at 3 rather than 4.
			newStage = 1 + (int) Math.min(STAGES - 1L, (progress * STAGES) / getGrowthTarget());
		}
		// Other species are tinted per stack, so a different crop needs a client update too
		boolean cropChanged = (newSpecies == SPECIES_OTHER) && !crop.func_77969_a(syncedCrop);
		if (newSpecies != species || newStage != stage || cropChanged) {
			species = newSpecies;
			stage = newStage;
			syncedCrop = crop;
			markDirtyClient();
		}
	}

	// What to tint the growth with - falls back to the culture when it has no output
	private ItemStack getCropOrCulture() {
		// Only species OTHER uses this, so a crop exists whenever updateCrop set it; the culture
		// fallback covers NBT read with no output for the culture.
		ItemStack crop = getCrop();
		return crop.func_190926_b() ? itemHandler.getStackInSlot(SLOT_CULTURE) : crop;
	}

	private static int getSpecies(ItemStack crop) {
		if (StackHelper.isItemStackEmpty(crop)) {
			return SPECIES_NONE;
		}
		// The first Blocks item maps to SPECIES_RED and the second to SPECIES_BROWN; any other
		// non-empty crop is SPECIES_OTHER.
		if (crop.func_77973_b() == Item.func_150898_a(Blocks.field_150337_Q)) {
			return SPECIES_RED;
		}
		if (crop.func_77973_b() == Item.func_150898_a(Blocks.field_150338_P)) {
			return SPECIES_BROWN;
		}
		return SPECIES_OTHER;
	}

	// Analyzer

	@Override
	public void addAnalysis(List<ITextComponent> lines) {
		if (getCrop().func_190926_b()) {
			lines.add(Lang.getAnalyzerNoCulture());
			return;
		}
		lines.add(Lang.getAnalyzerMushroomLight(lightLevel, speed));
		// The waiting line appears only when progress is at the target and the output is full;
		// otherwise the percentage is permille / 10, truncated, so 999 shows as 99.
		if (progress >= getGrowthTarget() && !canInsertOutput(getCrop())) {
			lines.add(Lang.getAnalyzerCropWaiting());
		} else {
			lines.add(Lang.getAnalyzerCropProgress(getProgressPermille() / 10));
		}
	}

	// Client rendering

	public int getSpecies() {
		return species;
	}

	public int getStage() {
		return stage;
	}

	public int getCropTint() {
		return cropTint;
	}

	// GUI sync

	@Override
	public int getField(EnumTileField field) {
		// The values come from the last cycle, not live storage, and any unlisted field reads as
		// 0.
		switch (field) {
			case ENERGY:		return energy;
			case FLUID:			return water;
			case PROGRESS:		return progressPermille;
			case LIGHTLEVEL:	return lightLevel;
			case GROWTHSPEED:	return speed;
			default:			return 0;
		}
	}

	@Override
	public void setField(EnumTileField field, int value) {
		// The inverse of getField; unlisted fields are ignored.
		switch (field) {
			case ENERGY:		energy = value;				break;
			case FLUID:			water = value;				break;
			case PROGRESS:		progressPermille = value;	break;
			case LIGHTLEVEL:	lightLevel = value;			break;
			case GROWTHSPEED:	speed = value;				break;
			default:			break;
		}
	}

	// OpenComputers integration

	@Optional.Method(modid = "opencomputers")
	public String getComponentName() {
		return "etech_mushroomfarm";
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the energy stored.")
	public Object[] getEnergyStored(Context context, Arguments arguments) {
		return new Object[] { energyHandler.getEnergyStored() };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the water stored.")
	public Object[] getWater(Context context, Arguments arguments) {
		return new Object[] { fluidHandler.getFluidAmount() };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get how far the crop has grown, as a percentage.")
	public Object[] getProgress(Context context, Arguments arguments) {
		// Computed live from progress, truncated to whole percent.
		return new Object[] { getProgressPermille() / 10 };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the light level the farm last read.")
	public Object[] getLightLevel(Context context, Arguments arguments) {
		// This value can be up to LIGHT_INTERVAL cycles old, since it changes only in readLight.
		return new Object[] { lightLevel };
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function():int -- Get the growth speed in the current light, as a percentage of full speed.")
	public Object[] getGrowthSpeed(Context context, Arguments arguments) {
		// The speed computed at the last light reading, 100 meaning full speed.
		return new Object[] { speed };
	}
}
