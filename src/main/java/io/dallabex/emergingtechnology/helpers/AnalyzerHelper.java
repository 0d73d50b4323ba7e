package io.dallabex.emergingtechnology.helpers;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.handlers.FlowMeter;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.fluid.FluidStorageHandler;
import io.dallabex.emergingtechnology.helpers.machines.OptimiserHelper;
import io.dallabex.emergingtechnology.helpers.machines.classes.OptimiserPacket;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.machines.classes.tile.IOptimisableTile;
import io.dallabex.emergingtechnology.machines.hydroponic.HydroponicTileEntity;
import io.dallabex.emergingtechnology.util.Lang;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/** Builds the Analyzer readout straight from the tile you point it at — no
 *  side-effect on the block. Shows stored energy versus capacity and each
 *  fluid tank as a plain amount; where the storage measures its flow, the
 *  measured change rate is shown too. */
public class AnalyzerHelper {

    /**
     * Ends with the dot, so the prefix check cannot match another package that merely starts with
     * the same name.
     */
    private static final String OWN_PACKAGE = getOwnPackage();

    /**
     * Always returns the header plus either the readings or the "nothing" line. The clicked side
     * is tried only when the null side yields no capability.
     */
    public static List<ITextComponent> analyse(World world, BlockPos position, @Nullable EnumFacing side) {
        List<ITextComponent> lines = new ArrayList<>();

        BlockPos target = position;
        TileEntity tile = world.func_175625_s(target);

        // A plant has no tile of its own, so read the hydroponic bed below it.
        if (tile == null && PlantHelper.isPlantBlock(world.func_180495_p(position).func_177230_c())) {
            TileEntity below = world.func_175625_s(position.func_177977_b());

            if (below instanceof HydroponicTileEntity) {
                target = position.func_177977_b();
                tile = below;
            }
        }

        IBlockState state = world.func_180495_p(target);
        // Named from the redirected target, so a plant reports as its hydroponic bed.
        lines.add(Lang.getAnalyzerHeader(getName(world, target, state)));

        // Marks where readings begin, so the check below can tell whether anything besides the
        // header was added.
        int body = lines.size();

        // Lines appear in this order: energy, fluids, boosts, then the tile's own analysis.
        if (tile != null) {
            addEnergy(tile, side, lines);
            addFluids(tile, side, lines);
            addBoosts(world, target, tile, lines);

            if (tile instanceof IAnalysable) {
                ((IAnalysable) tile).addAnalysis(lines);
            }
        }

        // Capability-less blocks still produce a report, just one that says so.
        if (lines.size() == body) {
            lines.add(Lang.getAnalyzerNothing());
        }

        return lines;
    }

    /** Energy line for any storage, with change rate when the storage measures
     *  its flow.
     *
     *  @param storage the energy storage to describe
     *  @return the readout line, or null when the storage has no capacity to speak of. */
    @Nullable
    public static ITextComponent describeEnergy(IEnergyStorage storage) {
        int capacity = storage.getMaxEnergyStored();

        if (capacity <= 0) {
            return null;
        }

        String stored = formatNumber(storage.getEnergyStored());
        String max = formatNumber(capacity);

        // Only this handler type carries a FlowMeter; any other storage shows stored and max only.
        if (storage instanceof EnergyStorageHandler) {
            FlowMeter meter = ((EnergyStorageHandler) storage).getMeter();

            return Lang.getAnalyzerEnergy(stored, max, formatRate(meter.getRateIn()), formatRate(meter.getRateOut()));
        }

        return Lang.getAnalyzerEnergyStored(stored, max);
    }

    /** Digit-grouped amount: 12450 -> "12 450". */
    public static String formatNumber(long amount) {
        // The sign is added separately and the digits are grouped on the absolute value: -1024
        // gives "-1 024".
        String digits = Long.toString(Math.abs(amount));

        // Largest group first, so 12450 reads "12 450" and 1024 reads "1 024".
        int firstGroup = digits.length() % 3 == 0 ? 3 : digits.length() % 3;

        StringBuilder grouped = new StringBuilder(digits.length() + 6);

        if (amount < 0) {
            grouped.append('-');
        }

        grouped.append(digits, 0, firstGroup);

        // Every remaining group is exactly three digits, because firstGroup takes up the
        // remainder: 1234567 gives "1 234 567".
        for (int i = firstGroup; i < digits.length(); i += 3) {
            grouped.append(' ').append(digits, i, i + 3);
        }

        return grouped.toString();
    }

    /** Change rate per tick: "0" at rest, whole numbers from 10 up, one
     *  decimal below. */
    public static String formatRate(double perTick) {
        if (perTick <= 0) {
            return "0";
        }

        // Rounded to a whole number: 12.6 gives "13", and 12345.4 gives "12 345".
        if (perTick >= 10) {
            return formatNumber(Math.round(perTick));
        }

        // Rounded to tenths, with a trailing .0 dropped: 2.34 gives "2.3", 3.96 gives "4", and
        // 9.96 gives "10". Anything under 0.05 rounds to 0 tenths and reads "<0.1".
        long tenths = Math.round(perTick * 10);

        if (tenths < 1) {
            return "<0.1";
        }

        return tenths % 10 == 0 ? Long.toString(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    }

    private static void addEnergy(TileEntity tile, @Nullable EnumFacing side, List<ITextComponent> lines) {
        IEnergyStorage storage = getCapability(tile, CapabilityEnergy.ENERGY, side);

        if (storage == null) {
            return;
        }

        ITextComponent line = describeEnergy(storage);

        if (line != null) {
            lines.add(line);
        }
    }

    private static void addFluids(TileEntity tile, @Nullable EnumFacing side, List<ITextComponent> lines) {
        // Read our own tiles' tanks by field, so each tank is reported once
        // with its measured rates; other handlers fall back to the capability.
        List<FluidTank> tanks = findOwnTanks(tile);

        // When any own tank is found, the capability is not consulted at all.
        if (!tanks.isEmpty()) {
            for (FluidTank tank : tanks) {
                lines.add(describeTank(tank));
            }

            return;
        }

        IFluidHandler handler = getCapability(tile, CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side);

        if (handler == null) {
            return;
        }

        IFluidTankProperties[] properties;

        try {
            properties = handler.getTankProperties();
        } catch (RuntimeException ignored) {
            // Someone else's handler taking offense is not our problem.
            return;
        }

        if (properties == null) {
            return;
        }

        for (IFluidTankProperties property : properties) {
            // Zero-capacity slots are skipped. An empty tank that has capacity still gets a line,
            // with the empty-tank name and amount 0.
            if (property == null || property.getCapacity() <= 0) {
                continue;
            }

            FluidStack contents = property.getContents();
            Fluid fluid = contents == null ? null : contents.getFluid();
            int amount = contents == null ? 0 : contents.amount;

            lines.add(Lang.getAnalyzerFluidStored(getFluidName(fluid), formatNumber(amount), formatNumber(property.getCapacity())));
        }
    }

    /**
     * FluidStorageHandler tanks also show measured in and out rates. Other tanks show amount and
     * capacity only.
     */
    private static ITextComponent describeTank(FluidTank tank) {
        FluidStack contents = tank.getFluid();
        Fluid fluid = contents == null ? null : contents.getFluid();
        String amount = formatNumber(tank.getFluidAmount());
        String capacity = formatNumber(tank.getCapacity());

        if (tank instanceof FluidStorageHandler) {
            FluidStorageHandler handler = (FluidStorageHandler) tank;

            // An empty tank remembers what it last held, so feeds between
            // batches can still be judged.
            if (fluid == null) {
                fluid = handler.getLastFluid();
            }

            FlowMeter meter = handler.getMeter();

            return Lang.getAnalyzerFluid(getFluidName(fluid), amount, capacity, formatRate(meter.getRateIn()), formatRate(meter.getRateOut()));
        }

        return Lang.getAnalyzerFluidStored(getFluidName(fluid), amount, capacity);
    }

    /**
     * The boost line appears only for optimisable tiles, and only when some optimiser points apply
     * at the position.
     */
    private static void addBoosts(World world, BlockPos position, TileEntity tile, List<ITextComponent> lines) {
        if (!(tile instanceof IOptimisableTile)) {
            return;
        }

        OptimiserPacket boosts = OptimiserHelper.getBoostsAt(world, position);

        // A cut stops at 100 %, as the packet applies it.
        if (boosts.getTotalPoints() > 0) {
            lines.add(Lang.getAnalyzerBoosts(Math.min(100, boosts.energyModifier), Math.min(100, boosts.fluidModifier),
                    Math.min(100, boosts.gasModifier), Math.min(100, boosts.progressModifier)));
        }
    }

    /** Reads the non-static FluidTank fields of the tile's class and its
     *  superclasses by reflection, limited to classes in our own package. */
    private static List<FluidTank> findOwnTanks(TileEntity tile) {
        List<FluidTank> tanks = new ArrayList<>();

        // The walk stops at the first superclass outside the mod's package, so TileEntity and
        // other base classes from outside the mod are never scanned.
        for (Class<?> type = tile.getClass(); type != null && type.getName().startsWith(OWN_PACKAGE); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // The assignability test admits FluidTank subclasses as well. The instanceof check
                // below drops fields that hold null.
                if (Modifier.isStatic(field.getModifiers()) || !FluidTank.class.isAssignableFrom(field.getType())) {
                    continue;
                }

                try {
                    field.setAccessible(true);

                    Object value = field.get(tile);

                    // A tank held in two fields is listed only once.
                    if (value instanceof FluidTank && !tanks.contains(value)) {
                        tanks.add((FluidTank) value);
                    }
                } catch (Exception refused) {
                    // A field we cannot read simply isn't a tank for our purposes.
                }
            }
        }

        return tanks;
    }

    /**
     * The stack's key is used unless func_190926_b holds for it. In that case, or if the block
     * throws, the block's own key is used.
     */
    private static ITextComponent getName(World world, BlockPos position, IBlockState state) {
        ItemStack picked;

        try {
            picked = state.func_177230_c().func_185473_a(world, position, state);
        } catch (RuntimeException ignored) {
            picked = ItemStack.field_190927_a;
        }

        if (!picked.func_190926_b()) {
            return new TextComponentTranslation(picked.func_77977_a() + ".name");
        }

        return new TextComponentTranslation(state.func_177230_c().func_149739_a() + ".name");
    }

    private static ITextComponent getFluidName(@Nullable Fluid fluid) {
        if (fluid == null) {
            return Lang.getAnalyzerEmptyTank();
        }

        return new TextComponentTranslation(fluid.getUnlocalizedName());
    }

    @Nullable
    private static <T> T getCapability(TileEntity tile, Capability<T> capability, @Nullable EnumFacing side) {
        try {
            // The null side is asked first. The clicked side is asked only when that yields
            // nothing.
            if (tile.hasCapability(capability, null)) {
                T found = tile.getCapability(capability, null);

                if (found != null) {
                    return found;
                }
            }

            return side != null && tile.hasCapability(capability, side) ? tile.getCapability(capability, side) : null;
        } catch (RuntimeException ignored) {
            // A tile failing to answer has no business crashing the analysis.
            return null;
        }
    }

    private static String getOwnPackage() {
        String name = EmergingTechnology.class.getName();

        // The trailing dot is kept: "a.b.Main" gives "a.b.".
        return name.substring(0, name.lastIndexOf('.') + 1);
    }
}
