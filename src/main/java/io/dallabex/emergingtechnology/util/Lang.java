/*
 * Builds every piece of text the mod shows from translation keys. Each key is a fixed prefix for
 * its kind joined to a dotted suffix, so the lang files must hold the full joined key. The shared
 * constants are translation components made once, when the class loads, through tooltip and gui,
 * and get turns one into a String. The String helpers translate at once through format, in
 * whatever language the calling side has loaded. The component helpers only carry the key and its
 * arguments, so the side that shows them does the translating. Large counts pass through number
 * first; percentages, chances, light levels, coordinates and the speaker radius go in as plain
 * integers.
 */
package io.dallabex.emergingtechnology.util;

import io.dallabex.emergingtechnology.gui.enums.ResourceTypeEnum;
import io.dallabex.emergingtechnology.helpers.AnalyzerHelper;

import java.util.Locale;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;

/**
 * Every text the mod shows, by translation key; the words live in the lang files.
 * Screens and tooltips take Strings, translated where they are drawn; analyzer and chat lines
 * are components, translated on the side that shows them.
 */
public class Lang {

    /**
     * Each prefix ends in a dot, so the suffix "interact.shift" makes the key
     * "tooltip.emergingtechnology.interact.shift"; no helper adds a dot between prefix and suffix.
     */
    private static final String TOOLTIP = "tooltip.emergingtechnology.";
    private static final String GUI = "gui.emergingtechnology.";
    private static final String ANALYZER = "analyzer.emergingtechnology.";

    // Tooltips
    public static final TextComponentTranslation INTERACT_SHIFT = tooltip("interact.shift");
    /**
     * These components are built once and then shared by every caller, so each stands for one
     * fixed key with no format arguments.
     */
    public static final TextComponentTranslation FLYWHEEL_DESC = tooltip("flywheel.description");
    public static final TextComponentTranslation INDUSTRIALFLYWHEELROTOR_DESC = tooltip("industrialflywheelrotor.description");
    public static final TextComponentTranslation INDUSTRIALFLYWHEELINPUT_DESC = tooltip("industrialflywheelinput.description");
    public static final TextComponentTranslation INDUSTRIALFLYWHEELOUTPUT_DESC = tooltip("industrialflywheeloutput.description");
    public static final TextComponentTranslation MUSHROOMFARM_DESC = tooltip("mushroomfarm.description");
    public static final TextComponentTranslation SEQUENCER_DESC = tooltip("sequencer.description");
    public static final TextComponentTranslation SPEAKER_DESC = tooltip("speaker.description");
    public static final TextComponentTranslation WATERCISTERN_DESC = tooltip("watercistern.description");

    // Screens
    public static final TextComponentTranslation GUI_FIELD_INPUT = gui("field.input");
    public static final TextComponentTranslation GUI_FIELD_OUTPUT = gui("field.output");
    public static final TextComponentTranslation CONTENTS_LABEL = gui("tank.contents");
    public static final TextComponentTranslation STORED_LABEL = gui("tank.stored");
    public static final TextComponentTranslation SEQUENCER_HINT = gui("sequencer.hint");
    public static final TextComponentTranslation SEQUENCER_NO_TUBE = gui("sequencer.notube");
    public static final TextComponentTranslation CROSSBREEDER_HINT = gui("crossbreeder.hint");
    /**
     * This key, "gui.emergingtechnology.crossbreeder.nocross", is separate from the analyzer's
     * "analyzer.emergingtechnology.crossbreeder.nocross", so each needs its own lang entry.
     */
    public static final TextComponentTranslation CROSSBREEDER_NO_CROSS = gui("crossbreeder.nocross");
    public static final TextComponentTranslation CROSSBREEDER_SUCCESS = gui("crossbreeder.success");
    public static final TextComponentTranslation CROSSBREEDER_FAILURE = gui("crossbreeder.failure");
    public static final TextComponentTranslation GUI_SORTER_BUFFER = gui("sorter.buffer");
    public static final TextComponentTranslation GUI_SORTER_BUFFER_HINT = gui("sorter.buffer.hint");
    public static final TextComponentTranslation GUI_SORTER_REST = gui("sorter.rest");
    public static final TextComponentTranslation GUI_SORTER_FILTER_SET = gui("sorter.filter.set");
    public static final TextComponentTranslation GUI_SORTER_FILTER_CLEAR = gui("sorter.filter.clear");
    public static final TextComponentTranslation GUI_SORTER_NO_INVENTORY = gui("sorter.noinventory");
    public static final TextComponentTranslation GUI_SORTER_FILTERED = gui("sorter.filtered");
    public static final TextComponentTranslation GUI_SORTER_CATCHALL = gui("sorter.catchall");
    public static final TextComponentTranslation GUI_SORTER_BACK = gui("sorter.back");
    public static final TextComponentTranslation GUI_SORTER_LEFT = gui("sorter.left");
    public static final TextComponentTranslation GUI_SORTER_RIGHT = gui("sorter.right");

    /**
     * Wraps the suffix in a component under the tooltip prefix; gui below does the same under the
     * screen prefix.
     */
    private static TextComponentTranslation tooltip(String key) {
        return new TextComponentTranslation(TOOLTIP + key);
    }

    private static TextComponentTranslation gui(String key) {
        return new TextComponentTranslation(GUI + key);
    }

    /** The text of one of the constants above, in the current language. */
    public static String get(TextComponentTranslation text) {
        return text.func_150260_c();
    }

    private static String format(String key, Object... args) {
        // Looks the key up and fills its placeholders with args in order, as String.format does;
        // the result is already text, so its language is fixed at the moment of the call.
        return I18n.func_74837_a(key, args);
    }

    private static String number(long amount) {
        // Counts in tooltips, screens and the larger analyzer figures all go through this one
        // helper, so they share one number style.
        return AnalyzerHelper.formatNumber(amount);
    }

    // Tooltip lines

    public static String getRequired(int amount, ResourceTypeEnum type) {
        // The resource type picks the key: its enum name in lower case, taken with the root locale
        // so the key is the same under any system locale. A constant named ENERGY would give
        // "tooltip.emergingtechnology.required.energy", so each type needs its own required and
        // capacity lines in the lang files.
        return format(TOOLTIP + "required." + type.name().toLowerCase(Locale.ROOT), number(amount));
    }

    public static String getCapacity(int amount, ResourceTypeEnum type) {
        return format(TOOLTIP + "capacity." + type.name().toLowerCase(Locale.ROOT), number(amount));
    }

    public static String getTransferRate(int rate) {
        return format(TOOLTIP + "transferrate", number(rate));
    }

    /** Per mille shown as a percentage with one decimal: 5 reads "0.5". */
    public static String getFlywheelSpinDown(int perMille) {
        // With no tenths the decimal is dropped: 20 gives "2", while 125 gives "12" + "." + "5" =
        // "12.5", since integer division and remainder split off the last digit.
        String percent = perMille % 10 == 0 ? Integer.toString(perMille / 10) : (perMille / 10) + "." + (perMille % 10);
        return format(TOOLTIP + "flywheel.spindown", percent);
    }

    public static String getSpeakerRange(int radius) {
        // The radius goes in as a plain integer, not through number.
        return format(TOOLTIP + "speaker.range", radius);
    }

    public static String getWaterCisternCapacity(int capacity, int rate) {
        // Two arguments, capacity first and then rate, both formatted through number.
        return format(TOOLTIP + "watercistern.capacity", number(capacity), number(rate));
    }

    // Screen lines

    /** The name an indicator bar's tooltip gives its resource, e.g. "Energy". */
    public static String getResourceName(ResourceTypeEnum type) {
        // The key takes no arguments, so format only translates it.
        return format(GUI + "resource." + type.name().toLowerCase(Locale.ROOT));
    }

    public static String getFlywheelSpeed(int rpm) {
        return format(GUI + "flywheel.speed", number(rpm));
    }

    public static String getMushroomFarmLight(int light, int speed) {
        // Light and speed go in as plain integers, in that order; getAnalyzerMushroomLight passes
        // the same pair under its own analyzer key.
        return format(GUI + "mushroomfarm.light", light, speed);
    }

    public static String getSequencerReading(String species) {
        return format(GUI + "sequencer.reading", species);
    }

    public static String getCrossbreederChance(int chance) {
        return format(GUI + "crossbreeder.chance", chance);
    }

    public static String getSorterNeighbour(String name) {
        return format(GUI + "sorter.neighbour", name);
    }

    /** Compass name of a side: north, south, east, west, up or down. */
    public static String getSideName(EnumFacing side) {
        // Same lower-casing as the resource keys: EnumFacing.NORTH gives
        // "gui.emergingtechnology.side.north", so all six sides need lang entries.
        return format(GUI + "side." + side.name().toLowerCase(Locale.ROOT));
    }

    // Chat and analyzer lines

    public static ITextComponent getWaterCisternContents(int water, int capacity) {
        // Uses the chat prefix written out here, not one of the constants; the amounts are
        // formatted now, but the sentence is translated where the component is shown.
        return new TextComponentTranslation("chat.emergingtechnology.watercistern.contents", number(water), number(capacity));
    }

    public static ITextComponent getAnalyzerHeader(ITextComponent name) {
        // The name is itself a component, nested inside the header so it is translated together
        // with it on the receiving side.
        return analyzer("header", name);
    }

    public static ITextComponent getAnalyzerNothing() {
        return analyzer("nothing");
    }

    public static ITextComponent getAnalyzerEnergy(String stored, String capacity, String in, String out) {
        // The four amounts arrive already as Strings, so they appear exactly as the caller
        // formatted them; their order is stored, capacity, in, out.
        return analyzer("energy", stored, capacity, in, out);
    }

    public static ITextComponent getAnalyzerEnergyStored(String stored, String capacity) {
        return analyzer("energy.stored", stored, capacity);
    }

    public static ITextComponent getAnalyzerFluid(ITextComponent fluid, String amount, String capacity, String in, String out) {
        // The fluid name is a nested component and is translated on the receiving side; the four
        // amounts follow as Strings in the same order as the energy line.
        return analyzer("fluid", fluid, amount, capacity, in, out);
    }

    public static ITextComponent getAnalyzerFluidStored(ITextComponent fluid, String amount, String capacity) {
        return analyzer("fluid.stored", fluid, amount, capacity);
    }

    public static ITextComponent getAnalyzerEmptyTank() {
        return analyzer("emptytank");
    }

    public static ITextComponent getAnalyzerBoosts(int energy, int fluid, int gas, int progress) {
        // Four boosts, in the order energy, fluid, gas and progress, as plain integers.
        return analyzer("boosts", energy, fluid, gas, progress);
    }

    public static ITextComponent getAnalyzerRpm(int rpm) {
        return analyzer("rpm", number(rpm));
    }

    public static ITextComponent getAnalyzerDrag(int drag) {
        return analyzer("drag", number(drag));
    }

    public static ITextComponent getAnalyzerStructure(ITextComponent status) {
        return analyzer("structure", status);
    }

    public static ITextComponent getAnalyzerPort(boolean linked) {
        // The flag picks one of two whole keys, port.linked or port.unlinked, rather than passing
        // a word into one sentence.
        return analyzer(linked ? "port.linked" : "port.unlinked");
    }

    public static ITextComponent getIndustrialFlywheelFormed(int inputs, int outputs) {
        return analyzer("industrialflywheel.formed", inputs, outputs);
    }

    public static ITextComponent getIndustrialFlywheelNoRotor() {
        return analyzer("industrialflywheel.norotor");
    }

    public static ITextComponent getIndustrialFlywheelWrongBlock(int x, int y, int z) {
        // Coordinates go in raw, so they are not grouped as counts passed through number are.
        return analyzer("industrialflywheel.wrongblock", x, y, z);
    }

    public static ITextComponent getIndustrialFlywheelUnloaded() {
        return analyzer("industrialflywheel.unloaded");
    }

    public static ITextComponent getIndustrialFlywheelChecking() {
        return analyzer("industrialflywheel.checking");
    }

    public static ITextComponent getAnalyzerNoCulture() {
        return analyzer("mushroomfarm.noculture");
    }

    public static ITextComponent getAnalyzerMushroomLight(int light, int speed) {
        return analyzer("mushroomfarm.light", light, speed);
    }

    public static ITextComponent getAnalyzerCropWaiting() {
        return analyzer("mushroomfarm.waiting");
    }

    public static ITextComponent getAnalyzerCropProgress(int percent) {
        return analyzer("mushroomfarm.progress", percent);
    }

    public static ITextComponent getAnalyzerColony(int colony, int maximum, int threshold) {
        return analyzer("insectfarm.colony", colony, maximum, threshold);
    }

    public static ITextComponent getAnalyzerNeedSamples() {
        return analyzer("crossbreeder.needsamples");
    }

    public static ITextComponent getAnalyzerNoCross(ITextComponent first, ITextComponent second) {
        return analyzer("crossbreeder.nocross", first, second);
    }

    public static ITextComponent getAnalyzerCross(ITextComponent first, ITextComponent second, ITextComponent seed, int chance) {
        // The two parent names and the seed are nested components, each translated on the side
        // that shows the line; the chance is a plain integer.
        return analyzer("crossbreeder.cross", first, second, seed, chance);
    }

    public static ITextComponent getAnalyzerAttempt(int percent) {
        return analyzer("crossbreeder.attempt", percent);
    }

    private static ITextComponent analyzer(String key, Object... args) {
        // Every analyzer line is built here: the suffix joins the analyzer prefix and the
        // arguments stay untranslated inside the component until it is shown.
        return new TextComponentTranslation(ANALYZER + key, args);
    }
}
