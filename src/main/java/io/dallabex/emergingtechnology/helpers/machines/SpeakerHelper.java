/*
 * Turns a chat message into one of five command codes and builds a translatable reply for it.
 * getCommandIdFromMessage cleans the text and compares it against four phrase lists in a fixed
 * order: greeting, status, time, thanks. The first list that matches decides the code. getResponse
 * then dispatches on that code. Greeting and thanks give fixed keys, status surveys the six
 * adjacent positions for machine tiles and tallies those low on energy or water, and time formats
 * the world clock. The class holds no state; callers pass the speaker's world and position.
 */
package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import java.util.Arrays;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * Maps chat text to a speaker command and builds the reply. Every translation key is KEY_PREFIX
 * plus a suffix, so lang files must use the same prefix.
 */
public class SpeakerHelper {

    private static final String KEY_PREFIX = "speaker.emergingtechnology.";

    /**
     * COMMAND_NONE is returned for null or unmatched text, and getResponse turns it into null, so
     * callers must be ready for no reply.
     */
    public static final int COMMAND_NONE = 0;
    public static final int COMMAND_GREETING = 1;
    public static final int COMMAND_STATUS = 2;
    public static final int COMMAND_TIME = 3;
    public static final int COMMAND_THANKS = 4;

    // A machine is considered low on energy or water when its stored amount drops below this value
    private static final int LOW_THRESHOLD = 250;

    /**
     * Returns the code of the first list with an entry equal to the whole cleaned message; partial
     * matches such as "hello there" give COMMAND_NONE.
     */
    public static int getCommandIdFromMessage(String message) {

        if (message == null) {
            return COMMAND_NONE;
        }

        // Keeps only Unicode letters and spaces, so "What's the time?" becomes "Whats the time",
        // which matches the entry "whats the time".
        String clean = message.replaceAll("[^\\p{L} ]", "").trim();

        if (matchesAny(clean, greetings())) {
            return COMMAND_GREETING;
        }

        if (matchesAny(clean, statusPhrases())) {
            return COMMAND_STATUS;
        }

        if (matchesAny(clean, timePhrases())) {
            return COMMAND_TIME;
        }

        if (matchesAny(clean, thanks())) {
            return COMMAND_THANKS;
        }

        return COMMAND_NONE;
    }

    /**
     * Any code other than the four handled ones falls to default and yields null.
     */
    public static ITextComponent getResponse(World world, BlockPos pos, int commandId) {

        switch (commandId) {

            case COMMAND_GREETING:
                return new TextComponentTranslation(KEY_PREFIX + "greeting");

            case COMMAND_STATUS:
                return describeNeighbours(world, pos);

            case COMMAND_TIME:
                return describeTime(world);

            case COMMAND_THANKS:
                return new TextComponentTranslation(KEY_PREFIX + "thanks");

            default:
                return null;
        }
    }

    /** Reads the in-game clock: a day is 24000 ticks and tick 0 is 06:00. */
    private static ITextComponent describeTime(World world) {

        // The modulo folds a multi-day clock into one day: 31500 becomes 7500.
        long time = world.func_72820_D() % 24000L;
        // For 7500, hours = (7 + 6) % 24 = 13; for 20000, (20 + 6) % 24 = 2, so late ticks wrap
        // past midnight.
        int hours = (int) ((time / 1000L + 6) % 24);
        // For 7500, minutes = 500 * 60 / 1000 = 30, giving "13:30".
        int minutes = (int) (time % 1000L * 60 / 1000L);

        return new TextComponentTranslation(KEY_PREFIX + "time", String.format("%02d:%02d", hours, minutes));
    }

    /** Surveys the six neighbouring positions and summarises how the machines there are doing. */
    private static ITextComponent describeNeighbours(World world, BlockPos pos) {

        int machines = 0;
        int lowOnEnergy = 0;
        int lowOnWater = 0;

        for (EnumFacing facing : EnumFacing.field_82609_l) {

            BlockPos neighbour = pos.func_177972_a(facing);

            // Positions failing this world check are skipped before any tile lookup and are not
            // counted as machines.
            if (!world.func_175667_e(neighbour)) {
                continue;
            }

            TileEntity tile = world.func_175625_s(neighbour);

            // Only MachineTileBase tiles are counted; other tiles, even ones storing energy or
            // fluid, and a null tile are ignored.
            if (!(tile instanceof MachineTileBase)) {
                continue;
            }

            machines++;

            // One machine can count in both tallies, so lowOnEnergy plus lowOnWater may exceed
            // machines.
            if (isLowOnEnergy(tile)) {
                lowOnEnergy++;
            }

            if (isLowOnWater(tile)) {
                lowOnWater++;
            }
        }

        if (machines == 0) {
            return new TextComponentTranslation(KEY_PREFIX + "status.none");
        }

        if (lowOnEnergy == 0 && lowOnWater == 0) {
            // Arguments are passed positionally, so lang strings must expect them in this order.
            return new TextComponentTranslation(KEY_PREFIX + "status.fine", machines);
        }

        // With 3 machines, 1 low on energy and 0 low on water, the "fine" and "both" checks fail
        // and "status.energy" is returned with arguments 3 and 1. The final return is reached only
        // when water alone is low.
        if (lowOnEnergy > 0 && lowOnWater > 0) {
            return new TextComponentTranslation(KEY_PREFIX + "status.both", machines, lowOnEnergy, lowOnWater);
        }

        if (lowOnEnergy > 0) {
            return new TextComponentTranslation(KEY_PREFIX + "status.energy", machines, lowOnEnergy);
        }

        return new TextComponentTranslation(KEY_PREFIX + "status.water", machines, lowOnWater);
    }

    /** A machine counts as low when it can take in energy but stores less than {@link #LOW_THRESHOLD}. */
    private static boolean isLowOnEnergy(TileEntity tile) {

        // The capability is checked before it is fetched; the null side asks without choosing a
        // face.
        if (!tile.hasCapability(CapabilityEnergy.ENERGY, null)) {
            return false;
        }

        IEnergyStorage storage = tile.getCapability(CapabilityEnergy.ENERGY, null);

        // Storages that cannot receive, or that have no capacity, never raise an energy warning.
        if (storage == null || !storage.canReceive() || storage.getMaxEnergyStored() <= 0) {
            return false;
        }

        // 249 stored counts as low; 250 does not.
        return storage.getEnergyStored() < LOW_THRESHOLD;
    }

    /** A machine counts as low when it holds or accepts water but stores less than {@link #LOW_THRESHOLD}. */
    private static boolean isLowOnWater(TileEntity tile) {

        if (!tile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)) {
            return false;
        }

        IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null);

        if (handler == null) {
            return false;
        }

        // This one-unit stack only probes whether empty tanks would accept water.
        FluidStack water = new FluidStack(FluidRegistry.WATER, 1);

        boolean usesWater = false;
        int stored = 0;

        // Water is summed across tanks: 100 and 120 give 220, below 250, so low. Tanks holding
        // another fluid are ignored.
        for (IFluidTankProperties tank : handler.getTankProperties()) {

            FluidStack contents = tank.getContents();

            if (contents == null) {
                // An empty tank that accepts water marks the machine as a water user with nothing
                // stored. The OR keeps a true set by an earlier tank.
                usesWater = usesWater | tank.canFillFluidType(water);
                continue;
            }

            if (contents.getFluid() == FluidRegistry.WATER) {
                usesWater = true;
                stored += contents.amount;
            }
        }

        // A handler with no water tank returns false even though stored is 0.
        return usesWater && stored < LOW_THRESHOLD;
    }

    private static boolean matchesAny(String message, List<String> watchwords) {

        // Spaces are removed on both sides and case is ignored, so "Good  Morning" and
        // "goodmorning" both match "good morning".
        String stripped = message.replace(" ", "");

        for (String watchword : watchwords) {

            if (stripped.equalsIgnoreCase(watchword.replace(" ", ""))) {
                return true;
            }
        }

        return false;
    }

    /**
     * The lists are built anew on each call; their entries' own spacing does not affect matching.
     */
    private static List<String> greetings() {

        return Arrays.asList(
                "hello",
                "hi",
                "hey",
                "yo",
                "sup",
                "good day",
                "good morning",
                "good evening",
                "привет",
                "здравствуй",
                "здравствуйте",
                "здарова",
                "добрый день",
                "доброе утро",
                "добрый вечер",
                "вітаю",
                "привіт",
                "доброго дня",
                "bonjour",
                "salut",
                "bonsoir",
                "你好",
                "您好",
                "早上好",
                "晚上好");
    }

    private static List<String> statusPhrases() {

        return Arrays.asList(
                "status",
                "report",
                "how are things",
                "everything ok",
                "everything okay",
                "all good",
                "sitrep",
                "статус",
                "отчет",
                "отчёт",
                "доклад",
                "как дела",
                "всё в порядке",
                "все в порядке",
                "стан",
                "звіт",
                "як справи",
                "statut",
                "rapport",
                "tout va bien",
                "状态",
                "报告",
                "情况");
    }

    private static List<String> timePhrases() {

        return Arrays.asList(
                "time",
                "whats the time",
                "what time is it",
                "the time",
                "время",
                "который час",
                "сколько времени",
                "час",
                "котра година",
                "heure",
                "quelle heure est il",
                "时间",
                "几点了");
    }

    private static List<String> thanks() {

        return Arrays.asList(
                "thanks",
                "thank you",
                "cheers",
                "ta",
                "спасибо",
                "благодарю",
                "спс",
                "дякую",
                "дяки",
                "merci",
                "谢谢",
                "多谢");
    }
}
