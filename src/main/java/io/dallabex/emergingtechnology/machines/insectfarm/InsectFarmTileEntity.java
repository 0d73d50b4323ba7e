/*
 * Runs an insect-farm machine: each cycle it moves larvae from the seed slot into a numeric
 * colony. While the colony is above zero, it spends energy and water on each tick to advance
 * progress. When progress completes, it eats one feed item, grows the colony and, once the colony
 * can produce, outputs insect meal or frass and sometimes a larva. Colony, progress, hunger and
 * the frass choice are saved to NBT alongside the inventory, tank and energy store. Optimiser
 * packets merged between cycles scale one cycle's energy, water and time, then are reset. Forge
 * capabilities and OpenComputers callbacks expose the machine to automation and to computers.
 */
package io.dallabex.emergingtechnology.machines.insectfarm;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.AutomationItemStackHandler;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.StackHelper;
import io.dallabex.emergingtechnology.helpers.machines.InsectFarmHelper;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.init.ModItems;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.machines.classes.tile.IOptimisableTile;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Forge strips the SimpleComponent interface when OpenComputers is absent, so the class loads
 * without that mod.
 */
@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class InsectFarmTileEntity extends MachineTileBase implements SimpleComponent, IOptimisableTile, IAnalysable {

    // Slots
    public static final int SLOT_FEED = 0;
    public static final int SLOT_SEED = 1;
    public static final int SLOT_OUTPUT = 2;
    public static final int SLOT_LARVAE = 3;
    private static final int SLOTS = 4;

    /**
     * Shared by every farm; used only for the larvae roll in produce.
     */
    private static final Random RANDOM = new Random();

    /**
     * Collects optimiser contributions between cycles; cycle resets it after doFarming has read
     * it.
     */
    private OptimiserPacket packet = new OptimiserPacket();

    @Override
    public OptimiserPacket getPacket() {
        return this.packet;
    }

    @Override
    public void addPacket(OptimiserPacket packet) {
        // Merges rather than replaces, so several optimisers feeding the same cycle all take
        // effect.
        getPacket().merge(packet);
    }

    /**
     * Raw inventory used by the farm itself; outside access goes through automationItemHandler
     * instead.
     */
    public ItemStackHandler itemHandler =

            new ItemStackHandler(SLOTS) {

                @Override
                protected void onContentsChanged(int slot) {
                    markDirtyClient();
                }

                @Override
                public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                    // Returning the stack unchanged rejects the insert. Only the feed and seed
                    // slots are filtered, so output and larvae slots take anything here.
                    if (slot == SLOT_FEED)
                        if (!InsectFarmHelper.isValidFeed(stack))
                            return stack;
                    if (slot == SLOT_SEED)
                        if (!InsectFarmHelper.isValidLarvae(stack))
                            return stack;
                    return super.insertItem(slot, stack, simulate);
                }

                @Override
                public void deserializeNBT(NBTTagCompound nbt) {
                    super.deserializeNBT(nbt);

                    // Inventories saved with SLOTS or more slots are left as loaded.
                    if (this.stacks.size() >= SLOTS) {
                        return;
                    }

                    // Grow inventories saved with fewer slots
                    NonNullList<ItemStack> newinv = NonNullList.func_191197_a(SLOTS, ItemStack.field_190927_a);

                    // Example: a save with 3 slots keeps slots 0 to 2 and gains an empty larvae
                    // slot 3, so later SLOT_LARVAE lookups stay in range.
                    for (int i = 0; i < this.stacks.size(); i++) {
                        newinv.set(i, this.stacks.get(i));
                    }

                    this.stacks = newinv;
                }
            };

    /**
     * Wraps itemHandler for pipes and hoppers, built with feed and seed in one slot list and
     * output and larvae in the other.
     */
    public ItemStackHandler automationItemHandler =

            new AutomationItemStackHandler(itemHandler, Arrays.asList(SLOT_FEED, SLOT_SEED),
                    Arrays.asList(SLOT_OUTPUT, SLOT_LARVAE));

    /**
     * Water tank holding up to 8000 units; changes call markDirtyClient like the inventory does.
     */
    public FluidTank fluidHandler = new FluidStorageHandler(8000) {

        @SuppressWarnings("all")
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            markDirtyClient();
        }
    };

    /**
     * Internal energy store of 10000; machines and cables reach it only through
     * consumerEnergyHandler.
     */
    public EnergyStorageHandler energyHandler =
            new EnergyStorageHandler(10000) {
                @SuppressWarnings("all")
                @Override
                public void onContentsChanged() {
                    super.onContentsChanged();
                    markDirtyClient();
                }
            };

    public ConsumerEnergyStorageHandler consumerEnergyHandler = new ConsumerEnergyStorageHandler(energyHandler);

    /**
     * Cached copies taken from the handlers at construction; cycle and readFromNBT refresh them.
     */
    private int energy = energyHandler.getEnergyStored();
    private int water = fluidHandler.getFluidAmount();
    /**
     * progress counts ticks towards the current completion; hunger counts starving ticks towards
     * the next colony loss.
     */
    private int progress = 0;
    private int colony = 0;
    private boolean produceFrass = false;
    private int hunger = 0;

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {

        // These three capabilities are offered on every side, since facing is not checked.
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
            // Hands out the consumer wrapper, not energyHandler itself.
            return CapabilityEnergy.ENERGY.cast(consumerEnergyHandler);
        }

        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(fluidHandler);
        }

        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Hands out the automation view, not itemHandler, so outside callers see the slot
            // rules of AutomationItemStackHandler.
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automationItemHandler);
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
        // The energy and fluid handlers read their own keys from the same compound that holds the
        // tile's fields.
        energyHandler.readFromNBT(compound);
        fluidHandler.readFromNBT(compound);

        setEnergy(compound.func_74762_e("GuiEnergy"));
        setWater(compound.func_74762_e("GuiWater"));
        setProgress(compound.func_74762_e("GuiProgress"));
        setColony(compound.func_74762_e("Colony"));
        setProduceFrass(compound.func_74767_n("ProduceFrass"));

        // Hunger has no setter, so it is assigned directly; keeping it across reloads stops a
        // reload from resetting starvation.
        hunger = compound.func_74762_e("Hunger");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        compound.func_74782_a("Inventory", this.itemHandler.serializeNBT());

        // GuiEnergy and GuiWater are taken from the handlers through the getters; the handlers
        // also save their own state below.
        compound.func_74768_a("GuiEnergy", this.getEnergy());
        compound.func_74768_a("GuiWater", this.getWater());
        compound.func_74768_a("GuiProgress", this.getProgress());
        compound.func_74768_a("Colony", this.getColony());
        compound.func_74757_a("ProduceFrass", this.getProduceFrass());
        compound.func_74768_a("Hunger", this.hunger);

        energyHandler.writeToNBT(compound);
        fluidHandler.writeToNBT(compound);

        return compound;
    }

    @Override
    public void cycle() {
        // Caches are refreshed before farming, so they hold the amounts from before this cycle's
        // spending.
        setEnergy(energyHandler.getEnergyStored());
        setWater(fluidHandler.getFluidAmount());

        // Larvae are absorbed first, so a larva added this cycle already counts towards the colony
        // checks in doFarming.
        absorbLarvae();
        doFarming();
        // The reset comes after farming has used the packet, so packets added later apply only to
        // the next cycle.
        getPacket().reset();
    }

    /**
     * Takes at most one larva per cycle, and only while the colony is below the helper's maximum.
     */
    private void absorbLarvae() {
        ItemStack seed = itemHandler.getStackInSlot(SLOT_SEED);
        if (!InsectFarmHelper.isValidLarvae(seed)) {
            return;
        }
        if (getColony() >= InsectFarmHelper.getMaximumColony()) {
            return;
        }

        itemHandler.extractItem(SLOT_SEED, 1, false);
        setColony(InsectFarmHelper.addToColony(getColony(),
                EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmColonyGrowth));
    }

    private void doFarming() {
        // An empty colony clears progress and hunger, so a new colony starts from zero.
        if (getColony() <= 0) {
            setProgress(0);
            hunger = 0;
            return;
        }

        ItemStack feed = itemHandler.getStackInSlot(SLOT_FEED);
        // A missing or invalid feed stack counts as a starving tick.
        if (!InsectFarmHelper.isValidFeed(feed)) {
            doStarvation();
            return;
        }

        // Output space matters once this cycle's growth lets the colony produce. Further below the
        // threshold, farming goes on with a full output slot. A blocked tick keeps progress and does
        // not count as hunger.
        if (canProduceAfterGrowth() && !canStoreProduct()) {
            return;
        }

        // Base usage from the config, scaled by the optimiser packet merged since the last cycle.
        int energyUsage = getPacket()
                .calculateEnergyUse(EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmEnergyBaseUsage);
        int waterUsage = getPacket()
                .calculateFluidUse(EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmWaterBaseUsage);

        // Running short of energy or water is treated like running out of feed: progress resets
        // and hunger rises, and nothing is spent.
        if (energyHandler.getEnergyStored() < energyUsage || fluidHandler.getFluidAmount() < waterUsage) {
            doStarvation();
            return;
        }

        // Progress is compared with "<", so a timeTaken of 1 or less completes on every tick.
        // Example with timeTaken 3: ticks one and two return early, and tick three completes.
        int timeTaken = getPacket()
                .calculateProgress(EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmBaseTimeTaken);

        // Energy and water are taken on every progressing tick, not only on completion.
        energyHandler.extractEnergy(energyUsage, false);
        fluidHandler.drain(waterUsage, true);

        setProgress(getProgress() + 1);

        if (getProgress() < timeTaken) {
            return;
        }

        setProgress(0);
        hunger = 0;

        // One feed item is consumed per completed cycle.
        itemHandler.extractItem(SLOT_FEED, 1, false);

        // The same growth amount that canProduceAfterGrowth assumed, so the output space check
        // matched this completion.
        setColony(InsectFarmHelper.addToColony(getColony(),
                EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmColonyGrowth));

        if (InsectFarmHelper.canProduce(getColony())) {
            produce();
        }
    }

    /**
     * Each starving tick throws away progress. Hunger is cleared only by a completed cycle or an
     * empty colony, so starving ticks separated by blocked ticks still add up.
     */
    private void doStarvation() {
        setProgress(0);

        hunger++;

        int grace = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmStarvationGrace;

        // Example with grace 3: the third counted tick removes insectFarmStarvationLoss from the
        // colony and hunger starts again at zero; a grace of 1 or less loses colony on every
        // starving tick.
        if (hunger < grace) {
            return;
        }

        hunger = 0;

        setColony(InsectFarmHelper.removeFromColony(getColony(),
                EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmStarvationLoss));
    }

    private void produce() {
        // doFarming checked that the product fits.
        itemHandler.insertItem(SLOT_OUTPUT, getProduct(), false);

        // Larvae need their own colony threshold on top of the one that allowed the product.
        if (!InsectFarmHelper.canProduceLarvae(getColony())) {
            return;
        }

        int probability = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmLarvaeProbability;
        // nextInt(100) yields 0 to 99, so a probability of 25 succeeds for 25 of 100 values, and
        // 100 or more always succeeds.
        if (probability > 0 && RANDOM.nextInt(100) < probability) {
            // Produce larvae
            itemHandler.insertItem(SLOT_LARVAE, new ItemStack(ModItems.insectlarvae, 1), false);
        }
    }

    private ItemStack getProduct() {
        // Builds a new single item on each call, so the simulated and real inserts never share a
        // stack.
        return getProduceFrass() ? new ItemStack(ModItems.insectfrass, 1) : new ItemStack(ModItems.insectmeal, 1);
    }

    /**
     * Uses the colony as it would be after this cycle's growth, matching what doFarming applies on
     * completion.
     */
    private boolean canProduceAfterGrowth() {
        return InsectFarmHelper.canProduce(InsectFarmHelper.addToColony(getColony(),
                EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM.insectFarmColonyGrowth));
    }

    private boolean canStoreProduct() {
        // A simulated insert into the raw handler; an empty remainder means the whole item fits.
        return StackHelper.isItemStackEmpty(itemHandler.insertItem(SLOT_OUTPUT, getProduct(), true));
    }

    public int getEnergy() {
        return energyHandler.getEnergyStored();
    }

    public int getWater() {
        return fluidHandler.getFluidAmount();
    }

    public int getProgress() {
        return this.progress;
    }

    public int getColony() {
        return this.colony;
    }

    public boolean getProduceFrass() {
        return this.produceFrass;
    }

    /**
     * Uses the current colony, not the grown one that doFarming checks.
     */
    public boolean isProducing() {
        return InsectFarmHelper.canProduce(getColony());
    }

    @Override
    public void addAnalysis(List<ITextComponent> list) {
        list.add(Lang.getAnalyzerColony(getColony(), InsectFarmHelper.getMaximumColony(),
                InsectFarmHelper.getProductionThreshold()));
    }

    public boolean isStarving() {
        // Looks only at the feed slot; energy or water shortages also starve the colony in
        // doFarming but are not reported here.
        return getColony() > 0 && !InsectFarmHelper.isValidFeed(itemHandler.getStackInSlot(SLOT_FEED));
    }

    public boolean isOutputBlocked() {
        // This repeats the early return in doFarming: the grown colony can produce, feed is present and
        // output can't take the product.
        return canProduceAfterGrowth() && InsectFarmHelper.isValidFeed(itemHandler.getStackInSlot(SLOT_FEED))
                && !canStoreProduct();
    }

    private void setEnergy(int quantity) {
        this.energy = quantity;
    }

    private void setWater(int quantity) {
        this.water = quantity;
    }

    private void setProgress(int quantity) {
        this.progress = quantity;
    }

    private void setColony(int quantity) {
        this.colony = quantity;
    }

    public void setProduceFrass(boolean produceFrass) {
        this.produceFrass = produceFrass;
    }

    /**
     * Syncs state as plain ints; PRODUCTFRASS is sent as 1 or 0, and fields not listed read as 0.
     */
    @Override
    public int getField(EnumTileField field) {
        switch (field) {
            case ENERGY:
                return getEnergy();
            case FLUID:
                return getWater();
            case PROGRESS:
                return getProgress();
            case COLONY:
                return getColony();
            case PRODUCTFRASS:
                return getProduceFrass() ? 1 : 0;
            default:
                return 0;
        }
    }

    @Override
    public void setField(EnumTileField field, int value) {
        // Fields not listed are ignored.
        switch (field) {
            case ENERGY:
                setEnergy(value);
                break;
            case FLUID:
                setWater(value);
                break;
            case PROGRESS:
                setProgress(value);
                break;
            case COLONY:
                setColony(value);
                break;
            case PRODUCTFRASS:
                // Any positive value selects frass; zero or negative selects meal.
                setProduceFrass(value > 0);
                break;
        }
    }

    // OpenComputers Integration
    @Override
    @Optional.Method(modid = "opencomputers")
    public String getComponentName() {
        // Name under which OpenComputers exposes this block to scripts.
        return "etech_insectfarm";
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():int -- Get the energy stored.")
    public Object[] getEnergyStored(Context context, Arguments args) {
        // Each callback returns a one-element array, which OpenComputers hands to the script as a
        // single return value.
        return new Object[] {getEnergy()};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():int -- Get the water stored.")
    public Object[] getWaterStored(Context context, Arguments args) {
        return new Object[] {getWater()};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():int -- Get the current colony size.")
    public Object[] getColonySize(Context context, Arguments args) {
        // Reports the stored colony field, which absorbLarvae, doFarming and doStarvation all
        // change.
        return new Object[] {getColony()};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback(doc = "function():boolean -- Whether the colony has run out of food.")
    public Object[] getStarving(Context context, Arguments args) {
        // Same check as isStarving, so energy or water shortages show as false.
        return new Object[] {isStarving()};
    }
}
